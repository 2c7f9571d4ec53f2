/*
 * Binds a request to a page's lifecycle: bind returns the Observable cut off (disposed) when the
 * owner is destroyed, so that a result arriving later is not delivered to a page that is gone.
 */
package com.mm.lib.common.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class LifecycleBinder {
    companion object {
        @JvmStatic
        fun <T : Any> bind(source: Observable<T>, owner: LifecycleOwner): Observable<T> {
            val destroyed = Observable.create<Unit> { emitter ->
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
                }
                owner.lifecycle.addObserver(observer)
                emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
            }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
            // the lifecycle is watched from the main thread, wherever the request is subscribed
            return source.takeUntil(destroyed)
        }
    }
}
