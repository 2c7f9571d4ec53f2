/*
 * The voice recorder (RecordVoiceActivity): the record button starts and stops a recording (at most
 * 60 seconds, at least 3), listen plays it back. Done uploads the recording: a greeting's goes back
 * to its caller (isFromSetGreet: the file, its address and its length as extras); a voice sign is
 * saved to the profile (user_voice, user_voice_duration) before the page closes with RESULT_OK.
 */
package com.mm.module.user.vm

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.model.RequestUserInfoBean
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import java.io.File

/**
 * Records, plays back and submits a voice clip with one recorder and one player at a time. A
 * non-null recorder means a take is running, which is why recordCommand toggles on it. startRecord
 * writes each take to a new cache file. stopRecord derives the length in whole seconds. done stops
 * first, needs at least 3 seconds, uploads the file, and then either hands the file, address and
 * length back to the caller or saves them to the profile. unUnit releases both media objects.
 */
class RecordVoiceViewModel : BaseViewModel() {
    var isFromSetGreet = false
    val tips = MutableLiveData("请用自然的声音介绍一下自己")
    val recordText = MutableLiveData("点击录制")
    val durationText = MutableLiveData("0\"")

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var startTime = 0L
    var file: File? = null
    var duration = 0

    val recordCommand = BindingCommand { if (recorder == null) startRecord() else stopRecord() }
    val playCommand = BindingCommand { play() }
    val doneCommand = BindingCommand { done() }

    private fun startRecord() {
        // Playback is stopped before a new take so that the player does not hold the old file.
        player?.release()
        player = null
        // The timestamp in the name gives each take its own file.
        val out = File(AppContext.getContext().cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // At 60 000 ms the recorder stops by itself, but the recorder field stays set until
            // the next tap reaches stopRecord.
            setMaxDuration(60_000)
            setOutputFile(out.absolutePath)
            prepare()
            start()
        }
        file = out
        // elapsedRealtime is monotonic, so changing the wall clock does not distort the measured
        // length.
        startTime = SystemClock.elapsedRealtime()
        recordText.value = "点击结束"
    }

    fun stopRecord() {
        // Returns when nothing is recording, which lets done call this unconditionally.
        val r = recorder ?: return
        // MediaRecorder.stop throws when no valid data was captured; runCatching keeps the release
        // and reset running.
        runCatching { r.stop() }
        r.release()
        recorder = null
        // The division floors: 3.9 s gives 3, which passes done, while 2.9 s gives 2, which fails.
        // A tap 75 s after the start is capped at 60.
        duration = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt().coerceAtMost(60)
        durationText.value = "$duration\""
        recordText.value = "重新录制"
    }

    private fun play() {
        // Before the first take there is no file, so only the tip shows.
        val f = file ?: return ToastUtil.show("请先录制")
        player?.release()
        player = MediaPlayer().apply {
            // Playback errors are swallowed and leave a silent player.
            runCatching { setDataSource(f.absolutePath); prepare(); start() }
        }
    }

    fun done() {
        // Stopping first finalises the file and sets duration before the length check.
        stopRecord()
        val f = file
        if (f == null || duration < 3) {
            ToastUtil.show("录制时间不能少于3秒")
            return
        }
        // A single file is uploaded, so the first value of uploaded is its address.
        UploadManager.getInstance().upload(listOf(f.absolutePath), "YOUR_COS_BUCKET", "voice/", true, object : UploadCallback {
            override fun onSuccess(uploaded: MutableMap<String, String>, failed: MutableList<String>) {
                if (isFromSetGreet) {
                    // SetGreetActivity hands these to GreetViewModel.onVoiceUploaded.
                    close(Intent().putExtra("voiceOutPath", f.absolutePath).putExtra("voiceUpPath", uploaded.values.first()).putExtra("duration", duration))
                    return
                }
                val bean = RequestUserInfoBean().apply { user_voice = uploaded.values.first(); user_voice_duration = duration }
                UserInfoApi.editUserInfo(bean).subscribe({
                    // The new address is posted on "record_voice" for screens that show the voice
                    // sign.
                    CommandDispatcher.instance.with("record_voice").value = bean.user_voice
                    ToastUtil.show("保存成功")
                    close(Intent())
                }, {
                    LTLogUtil.userE("save voice ERROR ${it.message}")
                    ToastUtil.show(it.message)
                })
            }

            override fun onUploadFailed(error: String) {
                ToastUtil.show(error)
            }
        })
    }

    private fun close(data: Intent) {
        // The result goes to whatever activity ActivityHolder reports as current; when there is
        // none, only finish runs.
        ActivityHolder.current()?.setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun unUnit() {
        super.unUnit()
        // stop can throw here too, and runCatching lets the releases still run.
        runCatching { recorder?.stop() }
        recorder?.release()
        player?.release()
    }
}
