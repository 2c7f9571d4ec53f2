/*
 * Thread helpers for the app's Observables, each callable as f(observable) or observable.f().
 * HTTP calls (PendingRequest) run when subscribed, so these move the subscription to the io
 * scheduler and, where the name says so, hand the results to the main thread, where LiveData
 * and views are updated. (On the JVM the f(observable) forms are named fOf.)
 */
package com.mm.lib.common.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Subscribes on io and delivers on the main thread. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("applySchedulersOf")
fun <T : Any> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

fun <T : Any> Observable<T>.ioMain(): Observable<T> = applySchedulers()

@JvmName("ioMainOf")
fun <T : Any> ioMain(observable: Observable<T>): Observable<T> = observable.applySchedulers()

fun <T : Any> Observable<T>.ioToMain(): Observable<T> = applySchedulers()

@JvmName("ioToMainOf")
fun <T : Any> ioToMain(observable: Observable<T>): Observable<T> = observable.applySchedulers()

/** Subscribes on io; results stay on the io thread. */
fun <T : Any> Observable<T>.ioThread(): Observable<T> = subscribeOn(Schedulers.io())

@JvmName("ioThreadOf")
fun <T : Any> ioThread(observable: Observable<T>): Observable<T> = observable.ioThread()

fun <T : Any> Observable<T>.io(): Observable<T> = subscribeOn(Schedulers.io())

@JvmName("ioOf")
fun <T : Any> io(observable: Observable<T>): Observable<T> = observable.io()

/** Hands what follows to the main thread. */
fun <T : Any> Observable<T>.thread2Main(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

@JvmName("thread2MainOf")
fun <T : Any> thread2Main(observable: Observable<T>): Observable<T> = observable.thread2Main()

/** Makes a chain ready to subscribe: work on io, results on the main thread. */
fun <T : Any> Observable<T>.prepare(): Observable<T> = applySchedulers()

@JvmName("prepareOf")
fun <T : Any> prepare(observable: Observable<T>): Observable<T> = observable.applySchedulers()

/** A request (or any Observable) as an Observable that runs on io and delivers on the main thread. */
fun <T : Any> Observable<T>.toObservable(): Observable<T> = applySchedulers()

@JvmName("toObservableOf")
fun <T : Any> toObservable(observable: Observable<T>): Observable<T> = observable.applySchedulers()

/** A request as an RxJava 3 Observable that runs on io. */
@JvmName("toRx3Of")
fun <T : Any> toRx3(observable: Observable<T>): Observable<T> = observable.ioThread()
