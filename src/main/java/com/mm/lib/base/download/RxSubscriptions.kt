/*
 * Keeps the subscriptions that view models open on the event bus, so they can be disposed by the
 * same reference later: add/track keep one, remove/dispose/release dispose it and drop it.
 */
package com.mm.lib.base.download

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

object RxSubscriptions {
    private val subscriptions = CompositeDisposable()

    @JvmStatic
    fun add(disposable: Disposable?) {
        if (disposable != null) subscriptions.add(disposable)
    }

    @JvmStatic
    fun remove(disposable: Disposable?) {
        if (disposable != null && !subscriptions.remove(disposable)) disposable.dispose()
    }

    @JvmStatic
    fun addDisposable(disposable: Disposable?) = add(disposable)

    @JvmStatic
    fun track(disposable: Disposable?) = add(disposable)

    @JvmStatic
    fun removeDisposable(disposable: Disposable?) = remove(disposable)

    @JvmStatic
    fun dispose(disposable: Disposable?) = remove(disposable)

    @JvmStatic
    fun release(disposable: Disposable?) = remove(disposable)
}
