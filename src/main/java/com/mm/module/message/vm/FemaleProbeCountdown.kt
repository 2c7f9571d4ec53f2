/*
 * The countdown of the female fate card: once a second the card shows the time left (mm:ss) until
 * the user may greet again, then "去搭讪".
 */
package com.mm.module.message.vm

import kotlinx.coroutines.delay

suspend fun countdownRoutine(time: Long, viewModel: MessageHomeViewModel) {
    var left = time
    while (left > 0) {
        viewModel.countdownText.value = String.format("%02d:%02d", left / 60, left % 60)
        delay(1000)
        left--
    }
    viewModel.countdownText.value = "去搭讪"
}
