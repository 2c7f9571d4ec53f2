/*
 * Small helpers used across the app: the main-thread Handler, an activity's destroyed state, and
 * starting coroutines in a view model's, a lifecycle owner's or any scope.
 */
package com.mm.lib.base.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun mainHandler(): Handler = mainHandler

fun Activity.isDestroy(): Boolean = isFinishing || isDestroyed

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)

fun ViewModel.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)

fun LifecycleOwner.launchInLifecycle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(context, block = block)
