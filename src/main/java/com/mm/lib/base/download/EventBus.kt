/*
 * The app's event bus: post(event) hands an event to every subscriber of its type, and
 * toObservable(type) (also ofType/observe) gives the events of one type as an Observable. Built
 * on an RxJava PublishSubject, so only events posted after subscribing arrive. add/remove keep
 * a subscription in RxSubscriptions.
 */
package com.mm.lib.base.download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    @JvmField
    val instance = this

    @JvmStatic
    fun getDefault() = this

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun instance() = this

    @JvmStatic
    fun get() = this

    fun post(event: Any) = bus.onNext(event)

    fun send(event: Any) = post(event)

    fun <T : Any> toObservable(type: Class<T>): Observable<T> = bus.ofType(type)

    fun <T : Any> ofType(type: Class<T>): Observable<T> = toObservable(type)

    fun <T : Any> observe(type: Class<T>): Observable<T> = toObservable(type)

    @JvmStatic
    fun add(disposable: Disposable?) = RxSubscriptions.add(disposable)

    @JvmStatic
    fun remove(disposable: Disposable?) = RxSubscriptions.remove(disposable)
}
