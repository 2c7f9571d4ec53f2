/*
 * A command that a layout or a view model triggers: it wraps a BindingAction (no parameter) or a
 * BindingConsumer (one parameter) and runs it on execute(). A Kotlin lambda without parameters,
 * `BindingCommand { ... }`, or a reference to a function without parameters becomes an action; a
 * lambda that names its parameter, `BindingCommand<Int> { i -> ... }`, becomes a consumer. An
 * action ignores a parameter handed to execute; a consumer run by execute() receives null. T is
 * the parameter type, so a command of Any? serves where any BindingCommand<X> is expected; a
 * lambda command written without a type argument is one (the function BindingCommand below).
 */
package com.mm.lib.base.component.command

class BindingCommand<in T> {
    private var action: BindingAction? = null
    private var consumer: BindingConsumer<T>? = null

    constructor(execute: BindingAction) {
        action = execute
    }

    constructor(execute: BindingConsumer<T>) {
        consumer = execute
    }

    constructor(execute: () -> Unit) {
        action = BindingAction { execute() }
    }

    fun execute() {
        val action = action
        @Suppress("UNCHECKED_CAST")
        if (action != null) action.call() else consumer?.call(null as T)
    }

    fun execute(parameter: T) {
        val consumer = consumer
        if (consumer != null) consumer.call(parameter) else action?.call()
    }
}

/** `BindingCommand { ... }` without a type argument: an action command, usable as any BindingCommand<X>. */
fun BindingCommand(execute: () -> Unit): BindingCommand<Any?> = BindingCommand<Any?>(execute)
