/*
 * The intro video (UploadUserVideoActivity): the video on the profile (profile/editInfo), upload
 * picks one video, uploads it and sets it (profile/addVideoIntroduce); play opens the player
 * (playEvent); delete takes it off after asking (profile/deleteUserVideoIntroduce).
 */
package com.mm.module.user.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.api.addVideoIntroduce
import app.api.deleteVideoIntroduce
import app.api.editInfo
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

/**
 * Manages the single intro video, whose address in video drives the whole page through show. The
 * address is read on init, replaced after a picked video is uploaded and accepted by the server,
 * and cleared after a confirmed delete. Play only emits the address on playEvent for the screen to
 * open a player. Each successful change posts "edit_user_info_success".
 */
class UploadUserVideoViewModel : BaseViewModel() {
    val video = MutableLiveData("")
    val statusText = MutableLiveData("还没有视频介绍")
    val videoVisibility = MutableLiveData(View.GONE)
    val uploadText = MutableLiveData("上传视频")
    /** The video to play. */
    val playEvent = LiveCommand<String>()

    /**
     * The picker is limited to one video.
     */
    val uploadCommand = BindingCommand { CommonUtils.selectVideo(1, SelectMimeType.ofVideo()) { onPicked(it) } }
    /**
     * A null or empty address emits nothing.
     */
    val playCommand = BindingCommand { video.value?.takeIf { it.isNotEmpty() }?.let { playEvent.set(it) } }
    val deleteCommand = BindingCommand { confirmDelete() }

    override fun init() {
        super.init()
        setTitle("视频介绍")
        load()
    }

    private fun load() {
        // A failure is only logged, and the page keeps its initial empty state.
        UserInfoApi.editInfo().subscribe({ show(it.user_video_introduce) }, { LTLogUtil.userE("editInfo ERROR ${it.message}") })
    }

    /**
     * An empty url gives 还没有视频介绍, a hidden video and 上传视频. Any other url gives 已上传视频介绍, a visible
     * video and 更换视频.
     */
    private fun show(url: String) {
        video.value = url
        statusText.value = if (url.isEmpty()) "还没有视频介绍" else "已上传视频介绍"
        videoVisibility.value = if (url.isEmpty()) View.GONE else View.VISIBLE
        uploadText.value = if (url.isEmpty()) "上传视频" else "更换视频"
    }

    /** The video the picker handed over: uploaded, then set as the intro video. */
    fun onPicked(media: List<LocalMedia>) {
        // Only the first pick is used, and an empty path stops here.
        val path = media.firstOrNull()?.availablePath?.takeIf { it.isNotEmpty() } ?: return
        UploadManager.getInstance().upload(listOf(path), "YOUR_COS_BUCKET", "video/", true, object : UploadCallback {
            override fun onSuccess(uploaded: MutableMap<String, String>, failed: MutableList<String>) {
                // One file was uploaded, so its address is the first value.
                val url = uploaded.values.first()
                UserInfoApi.addVideoIntroduce(url).subscribe({
                    // Local state changes only after the server has accepted the address.
                    show(url)
                    ToastUtil.show("上传成功")
                    CommandDispatcher.instance.with("edit_user_info_success").value = 0
                }, { ToastUtil.show(it.message) })
            }

            override fun onUploadFailed(error: String) {
                ToastUtil.show(error)
            }
        })
    }

    private fun confirmDelete() {
        // Without a top activity no dialog opens and nothing is deleted.
        val activity = ActivityHolder.getTopActivity() ?: return
        DialogUtil.stringDialog(activity, "确定删除视频介绍吗？") {
            negativeButton { it.dismiss() }
            positiveButton {
                // The dialog closes before the request is sent.
                it.dismiss()
                UserInfoApi.deleteVideoIntroduce().subscribe({
                    // show("") puts the page back into its no-video state.
                    show("")
                    ToastUtil.show("删除成功")
                    CommandDispatcher.instance.with("edit_user_info_success").value = 0
                }, { e -> ToastUtil.show(e.message) })
            }
        }.show()
    }
}
