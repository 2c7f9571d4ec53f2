/*
 * A MutableLiveData that view models expose to layouts and observers, with the
 * ObservableField-style members the code calls: set/get/update change the value (from any
 * thread), post/send/postStatus/postLong post it, and call/execute fire the observers.
 */
package com.mm.lib.base.component.command

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class LiveCommand<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Sets the value at once on the main thread; from any other thread it is posted. */
    fun set(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun get(): T? = getValue()

    fun update(value: T) = set(value)

    fun post(value: T) = postValue(value)

    fun send(value: T) = postValue(value)

    fun postStatus(value: T) = postValue(value)

    @Suppress("UNCHECKED_CAST")
    fun postLong(value: Long) = postValue(value as T)

    /** Fires the observers without a payload. */
    fun call() {
        @Suppress("UNCHECKED_CAST")
        set(null as T)
    }

    fun execute() = call()

    fun execute(value: T) = set(value)

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
