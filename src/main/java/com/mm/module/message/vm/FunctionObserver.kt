/*
 * Adapts a Kotlin function to a LiveData Observer that forwards every onChanged value to that
 * function.
 */
package com.mm.module.message.vm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 函数观察者包装类
 */
class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function
    
    override fun onChanged(t: T) {
        function(t)
    }
    
    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function match
     * wherever observers are compared, and any other kind of Observer never matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
    
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
