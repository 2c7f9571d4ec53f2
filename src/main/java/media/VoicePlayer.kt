/*
 * Plays the voice messages of a chat, one at a time; release stops and frees the player when the
 * chat closes.
 */
package media

import android.media.MediaPlayer

class VoicePlayer private constructor() {
    private var player: MediaPlayer? = null

    fun play(url: String) {
        release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val shared by lazy { VoicePlayer() }

        @JvmStatic
        fun getInstance() = shared
    }
}
