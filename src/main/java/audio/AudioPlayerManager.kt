/*
 * The one player of the app's voice clips (voice messages): whether a clip is playing, and stopping
 * it, as the chat and call screens do before they take the audio.
 */
package audio

import android.media.MediaPlayer

class AudioPlayerManager private constructor() {
    private var player: MediaPlayer? = null

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun stop() {
        player?.run {
            if (isPlaying) stop()
            release()
        }
        player = null
    }

    companion object {
        private val shared by lazy { AudioPlayerManager() }

        @JvmStatic
        fun getInstance() = shared
    }
}
