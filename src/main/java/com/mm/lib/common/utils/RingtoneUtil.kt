/*
 * The phone's ringtone as the app plays it for incoming calls; stop silences it when a call
 * screen is done with it.
 */
package com.mm.lib.common.utils

import android.media.Ringtone
import android.media.RingtoneManager
import com.mm.lib.common.AppContext

class RingtoneUtil private constructor() {
    private val ringtone: Ringtone? by lazy {
        RingtoneManager.getRingtone(AppContext.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
    }

    fun stop() {
        ringtone?.takeIf { it.isPlaying }?.stop()
    }

    companion object {
        private val shared by lazy { RingtoneUtil() }

        @JvmStatic
        fun getInstance(): RingtoneUtil = shared
    }
}
