/*
 * Adapts a Kotlin function into a lifecycle Observer. Equality and hash code are taken from the
 * wrapped function, so two wrappers of the same function compare as equal observers, and onChanged
 * simply calls that function.
 */
package com.mm.module.message.vm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FnObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
