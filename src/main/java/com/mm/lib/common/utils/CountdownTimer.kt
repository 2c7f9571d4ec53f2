/*
 * A countdown run in a coroutine scope: every interval it runs tick until total has passed, then
 * end; cancel stops it before that.
 */
package com.mm.lib.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownTimer(
    private val interval: Long,
    private val total: Long,
    private val tick: Runnable,
    private val end: Runnable
) {
    private var job: Job? = null

    fun start(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch {
            var left = total
            while (left > 0) {
                delay(minOf(interval, left))
                left -= interval
                if (left > 0) tick.run()
            }
            end.run()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
