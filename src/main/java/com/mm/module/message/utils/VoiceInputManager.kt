/*
 * Press-to-talk recording of the chat screens: startRecording records the microphone into a
 * cache file; stopRecording ends it and, unless the user slid up to cancel (markCancel) or it
 * lasted under a second, sends it to the chat partner as a voice message. isChannelBusy tells that
 * the audio is taken by a call.
 */
package com.mm.module.message.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.view.View
import com.mm.common.data.model.GroupInfo
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import java.io.File

/**
 * One shared instance holds one recording at a time. startRecording fills these fields and
 * stopRecording reads and clears them, so the two are called in pairs.
 */
class VoiceInputManager private constructor() {
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var cancelled = false
    private var toUser: UserInfo? = null
    private var groupInfo: GroupInfo? = null
    private var fromVoice = false

    /**
     * Any audio mode other than MODE_NORMAL counts as busy, such as in a call or in communication
     * mode.
     */
    fun isChannelBusy(context: Context): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode != AudioManager.MODE_NORMAL

    fun startRecording(root: View, toUser: UserInfo?, groupInfo: GroupInfo?, fromVoice: Boolean) {
        this.toUser = toUser
        this.groupInfo = groupInfo
        this.fromVoice = fromVoice
        cancelled = false
        // The name carries the start time in milliseconds, so recordings begun in different
        // milliseconds never share a file.
        val out = File(root.context.cacheDir, "voice_${System.currentTimeMillis()}.aac")
        file = out
        startTime = System.currentTimeMillis()
        // Kept outside the try so that a recorder which fails in prepare or start can still be
        // released. The recorder field is then null, and stopRecording treats the take as failed.
        var rec: MediaRecorder? = null
        try {
            rec = MediaRecorder()
            recorder = rec.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            LTLogUtil.msgE("startRecording --> ERROR ${e.message}")
            rec?.release()
            recorder = null
        }
    }

    fun markCancel() {
        cancelled = true
    }

    fun unmarkCancel() {
        cancelled = false
    }

    fun stopRecording() {
        // Whole seconds, truncated: 1999 ms gives 1, while 999 ms gives 0 and the take is dropped.
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        // A null recorder means startRecording failed. MediaRecorder.stop also throws when nothing
        // usable was captured.
        var failed = recorder == null
        try {
            recorder?.stop()
        } catch (e: Exception) {
            LTLogUtil.msgE("stopRecording --> ERROR ${e.message}")
            failed = true
        }
        recorder?.release()
        recorder = null
        // Clearing file makes a second stopRecording return here without sending again.
        val out = file ?: return
        file = null
        if (cancelled || failed || seconds < 1) {
            out.delete()
            return
        }
        // If no provider loads, nothing is sent and the file stays in the cache.
        RouterUtil.load(IMessageProvider::class.java)?.sendGroupMessage(out.absolutePath, seconds, toUser, groupInfo, fromVoice)
    }

    companion object {
        /**
         * Built on the first getInstance call.
         */
        private val shared by lazy { VoiceInputManager() }

        @JvmStatic
        fun getInstance() = shared
    }
}
