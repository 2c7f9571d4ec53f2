/*
 * A command body without a parameter, run by BindingCommand.execute().
 */
package com.mm.lib.base.component.command

fun interface BindingAction {
    fun call()
}
