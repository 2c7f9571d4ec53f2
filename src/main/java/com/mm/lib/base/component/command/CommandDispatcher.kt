/*
 * A process-wide table of LiveCommands keyed by name: every getter returns the one LiveCommand
 * kept for its key, created on first use, so a value posted under a key reaches the observers of
 * that key. The getters without a type give LiveCommand<Any?>; with a type argument or a class
 * (`with<String>(key)`, `getEvent<LikeEvent>(key)`, `with(key, String::class.java)`) the same
 * LiveCommand is handed out under that type.
 */
package com.mm.lib.base.component.command

class CommandDispatcher private constructor() {
    private val commands = HashMap<String, LiveCommand<Any?>>()

    fun with(key: String): LiveCommand<Any?> = synchronized(commands) {
        commands.getOrPut(key) { LiveCommand() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>? = null): LiveCommand<T> = with(key) as LiveCommand<T>

    fun <T> getEvent(key: String, type: Class<T>? = null): LiveCommand<T> = with(key, type)

    fun <T> getCommand(key: String, type: Class<T>? = null): LiveCommand<T> = with(key, type)

    fun getCommand(key: String): LiveCommand<Any?> = with(key)

    fun channel(key: String): LiveCommand<Any?> = with(key)

    fun getChannel(key: String): LiveCommand<Any?> = with(key)

    fun getLiveCommand(key: String): LiveCommand<Any?> = with(key)

    fun command(key: String): LiveCommand<Any?> = with(key)

    fun event(key: String): LiveCommand<Any?> = with(key)

    operator fun get(key: String): LiveCommand<Any?> = with(key)

    fun post(key: String): LiveCommand<Any?> = with(key)

    fun register(key: String): LiveCommand<Any?> = with(key)

    fun route(key: String): LiveCommand<Any?> = with(key)

    companion object {
        @JvmField
        val instance = CommandDispatcher()

        fun instance() = instance

        fun getInstance() = instance

        fun get() = instance
    }
}
