/*
 * Feedback (FeedbackActivity): what the user writes, a contact, and up to four pictures or videos
 * picked through the screen's option dialog (optionCommand and photoOptionCommand ask the screen
 * to open it; updateMediaList takes the picked files). Submit uploads the files and sends the text
 * with their addresses (app/feedback).
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

class FeedbackViewModel : BaseViewModel() {

    val content = MutableLiveData("")
    val contact = MutableLiveData("")
    val mediaText = MutableLiveData("添加图片/视频（最多4个）")
    /**
     * Holds the local paths of the picked files, at most four. addMediaCommand keeps what is
     * already held, while replaceMediaCommand empties it before asking the screen for new picks.
     */
    private val media = ArrayList<String>()

    val optionCommand = LiveCommand<Any?>()
    val photoOptionCommand = LiveCommand<Any?>()

    val addMediaCommand = BindingCommand { photoOptionCommand.call() }
    val replaceMediaCommand = BindingCommand { media.clear(); optionCommand.call() }
    val submitCommand = BindingCommand { submit() }

    override fun init() {
        super.init()
        setTitle("意见反馈")
    }

    fun updateMediaList(list: List<LocalMedia>) {
        // Null and empty paths are dropped, then paths are added only while fewer than four are
        // held. With three held and two picked, only the first new one is kept and the other is
        // ignored.
        list.mapNotNull { it.availablePath }.filter { it.isNotEmpty() }.forEach { if (media.size < 4) media.add(it) }
        mediaText.value = if (media.isEmpty()) "添加图片/视频（最多4个）" else "已选${media.size}个文件"
    }

    private fun submit() {
        val text = content.value.orEmpty().trim()
        if (text.isEmpty()) {
            ToastUtil.show("请输入反馈内容")
            return
        }
        loading.value = true
        // With no files the upload is skipped and the text is sent with an empty images string.
        if (media.isEmpty()) {
            send(text, "")
            return
        }
        // The upload gets its own copy of the list, so picks made while it runs do not change what
        // is uploaded.
        UploadManager.getInstance().upload(ArrayList(media), "feedback", "", true, object : UploadCallback {
            override fun onSuccess(uploaded: Map<String, String>?, failed: List<String>?) {
                // Only the uploaded addresses are joined with commas; paths in failed are left out
                // and the feedback is still sent.
                send(text, uploaded.orEmpty().values.joinToString(","))
            }

            override fun onError(error: String?) {
                loading.value = false
                ToastUtil.show(error)
            }
        })
    }

    /**
     * Each outcome here and in onError turns loading off again, so the loading shown in submit
     * always ends.
     */
    private fun send(text: String, images: String) {
        UserInfoApi.submitFeedback(text, contact.value.orEmpty(), images).subscribe({
            loading.value = false
            ToastUtil.show("提交成功，感谢您的反馈")
            finish()
        }, {
            loading.value = false
            ToastUtil.show(it.message)
        })
    }
}
