/*
 * A command body that takes the parameter handed to BindingCommand.execute(parameter).
 */
package com.mm.lib.base.component.command

fun interface BindingConsumer<T> {
    fun call(t: T)
}
