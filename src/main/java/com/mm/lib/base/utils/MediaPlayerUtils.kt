/*
 * The one audio player the app shares: startPlayer plays a url and reports 2 when playback starts
 * and 1 when it ends, fails or is stopped; stopPlayer stops what plays.
 */
package com.mm.lib.base.utils

import android.media.MediaPlayer

object MediaPlayerUtils {
    private const val STOPPED = 1
    private const val PLAYING = 2

    private var player: MediaPlayer? = null
    private var listener: ((Int) -> Unit)? = null

    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun startPlayer(url: String?, listener: (Int) -> Unit) {
        stopPlayer()
        this.listener = listener
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            it.start()
            listener(PLAYING)
        }
        mp.setOnCompletionListener { stopPlayer() }
        mp.setOnErrorListener { _, _, _ ->
            stopPlayer()
            true
        }
        runCatching {
            mp.setDataSource(url)
            mp.prepareAsync()
        }.onFailure { stopPlayer() }
    }

    fun stopPlayer() {
        val mp = player ?: return
        player = null
        runCatching { mp.stop() }
        mp.release()
        val done = listener
        listener = null
        done?.invoke(STOPPED)
    }
}
