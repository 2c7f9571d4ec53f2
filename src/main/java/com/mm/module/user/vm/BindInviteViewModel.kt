/*
 * Backs a bind-invite screen where the user looks up another user by ID, attaches an image, a
 * video or both, optionally reads the rules, and submits the binding. Picking a file stores its
 * local preview path first and starts an upload at once. The upload callback then either stores
 * the remote URL or blanks the preview, always switching to the main thread through runOnMain
 * first. submit reads only the searched user and the stored remote URLs, so a search must succeed
 * and at least one upload must finish before anything is sent. The shared loading flag is raised
 * before every request or upload and lowered in each of its callback branches.
 */
package com.mm.module.user.vm

import com.mm.lib.base.utils.launch
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.luck.picture.lib.config.SelectMimeType
import com.mm.common.data.model.UserBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.mainHandler
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.dialog.InviteRulesDialog
import com.mm.module.user.model.BindNoticeBean
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

/**
 * 绑定邀请页 ViewModel.
 *
 * UI 端命令:
 *  - [searchCommand]: 输入用户 ID 后查询被邀请人信息 (UserInfoApi.searchUser)
 *  - [pickImageCommand] / [clearImageCommand]: PictureSelector 选图并上传 + 清空
 *  - [pickVideoCommand] / [clearVideoCommand]: PictureSelector 选视频并上传 + 清空
 *  - [showRulesCommand]: 弹出绑定邀请规则 dialog (首次拉 UserInfoApi.getBindNotice 文案)
 *  - [openBindRecordCommand]: 跳转绑定记录页
 *  - [submitCommand]: 提交绑定 (图片或视频至少一个)
 */
class BindInviteViewModel : BaseViewModel() {

    // ================ 输入字段 ================
    /** 待查询的被邀请人 ID */
    val userIdInput: MutableLiveData<String> = MutableLiveData("")

    /** 邀请备注 (绑定 API 第二参数, 可空) */
    val remark: MutableLiveData<String> = MutableLiveData("")

    // ================ 查询结果 ================
    /** 查询到的被邀请人 (查询前为 null) */
    val searchedUser: MutableLiveData<UserBean?> = MutableLiveData()

    /** 查询结果区域可见性: 初始 GONE, 查询成功后 VISIBLE. */
    val imageLoadState: MutableLiveData<Int> = MutableLiveData(View.GONE)

    // ================ 媒体附件 ================
    /** 图片本地预览路径 (空串表示未选) */
    val imagePreview: MutableLiveData<String> = MutableLiveData("")

    /** 图片上传后的线上 URL. 与 [videoUrl] 至少填一个. */
    val imageUrl: MutableLiveData<String> = MutableLiveData("")

    /** 视频本地预览路径 */
    val videoPreview: MutableLiveData<String> = MutableLiveData("")

    /** 视频上传后的线上 URL */
    val videoUrl: MutableLiveData<String> = MutableLiveData("")

    // ================ 命令 ================
    val searchCommand = BindingCommand { search() }
    val pickImageCommand = BindingCommand { pickImage() }
    val clearImageCommand = BindingCommand { clearImage() }
    val pickVideoCommand = BindingCommand { pickVideo() }
    val clearVideoCommand = BindingCommand { clearVideo() }
    val showRulesCommand = BindingCommand { showRules() }
    val openBindRecordCommand = BindingCommand { openBindRecord() }
    val submitCommand = BindingCommand { submit() }

    /** 邀请规则文案缓存, 首次弹窗时拉取. */
    var inviteRules: List<String> = ArrayList()

    override fun init() {
        setTitle("绑定邀请")
    }

    // ================ Handlers ================

    private fun search() {
        // Whitespace-only input trims to empty and is rejected before any request, so "  " only
        // shows the prompt.
        val id = userIdInput.value.orEmpty().trim()
        if (id.isEmpty()) {
            ToastUtil.show("请输入用户ID")
            return
        }
        searchUser(id)
    }

    private fun pickImage() {
        // At most one item is requested, and the result list is checked for emptiness before its
        // first element is read.
        CommonUtils.selectImage(1, SelectMimeType.ofImage()) { result ->
            if (result.isNotEmpty()) {
                // prefer availablePath over realPath
                val path = result[0].availablePath ?: result[0].realPath ?: ""
                // When both availablePath and realPath are null the path becomes "", and that pick
                // is silently ignored with no preview and no upload.
                if (path.isNotEmpty()) {
                    imagePreview.postValue(path)
                    onImagePicked(path)
                }
            }
        }
    }

    private fun clearImage() {
        // Both the preview and the remote URL are reset, so submit no longer counts the image.
        imagePreview.setValue("")
        imageUrl.setValue("")
    }

    private fun pickVideo() {
        CommonUtils.selectVideo(1, SelectMimeType.ofVideo()) { result ->
            if (result.isNotEmpty()) {
                // prefer availablePath over realPath
                val path = result[0].availablePath ?: result[0].realPath ?: ""
                if (path.isNotEmpty()) {
                    videoPreview.postValue(path)
                    onVideoPicked(path)
                }
            }
        }
    }

    /**
     * Resetting videoUrl as well as the preview means submit stops counting the video.
     */
    private fun clearVideo() {
        videoPreview.setValue("")
        videoUrl.setValue("")
    }

    private fun showRules() {
        // Without a current activity there is nothing to host the dialog, so the tap does nothing.
        val activity = ActivityHolder.getCurrentActivity() ?: return
        // Rules are fetched only while the cache is empty. Once a response fills inviteRules,
        // later taps open the dialog without a request. If rule_text comes back empty, the cache
        // stays empty and the next tap fetches again.
        if (inviteRules.isNotEmpty()) {
            InviteRulesDialog(activity, textOf(inviteRules), false).show(activity.supportFragmentManager, "BindInviteRulesDialog")
            return
        }
        UserInfoApi.getBindNotice().subscribe(
            Consumer<Any> {
                // The success value is cast to BindNoticeBean, so a value of any other type throws
                // here.
                val bean = it as BindNoticeBean
                inviteRules = bean.rule_text
                InviteRulesDialog(activity, textOf(inviteRules), false).show(activity.supportFragmentManager, "BindInviteRulesDialog")
            },
            ErrorToastConsumer,
        )
    }

    private fun openBindRecord() {
        RouterUtil.build("/module_user/bindRecord/activity").launch()
    }

    private fun submit() {
        // The bind target comes from the searched user's user_number, not from the current text in
        // userIdInput, so editing the input after a search does not change who gets bound.
        val user = searchedUser.value
        if (user == null) {
            ToastUtil.show("请先查询用户")
            return
        }
        val bindId = user.user_number
        val img = imageUrl.value.orEmpty()
        val vid = videoUrl.value.orEmpty()
        if (bindId.isEmpty()) {
            ToastUtil.show("请输入用户ID")
            return
        }
        // 图片 / 视频至少上传一个
        if (img.isEmpty() && vid.isEmpty()) {
            ToastUtil.show("请上传图片或视频")
            return
        }
        // The remark may be empty and is sent as is.
        val remarkVal = remark.value.orEmpty()
        submitBind(bindId, remarkVal, img, vid)
    }

    // ================ Internal ================

    /** 上传选中的图片, 成功后写入 [imageUrl], 失败清空预览. */
    private fun onImagePicked(localPath: String) {
        // This flag is lowered again in both onFailure and onSuccess.
        loading.setValue(true)
        UploadManager.getInstance().uploadImages(
            arrayListOf(localPath),
            "stranger-YOUR_APPID",
            "image/",
            true,
            object : UploadCallback {
                override fun onFailure(message: String?) {
                    runOnMain {
                        loading.setValue(false)
                        imagePreview.setValue("")
                        ToastUtil.show("图片上传失败")
                    }
                }

                override fun onSuccess(success: Map<String, String>?, failed: List<String>?) {
                    runOnMain {
                        loading.setValue(false)
                        // Only the first value of the success map is used, which is the single
                        // result when one path was uploaded. A null or empty map is handled like a
                        // failure.
                        val url = success?.values?.firstOrNull() ?: ""
                        if (url.isNotEmpty()) {
                            imageUrl.setValue(url)
                            LTLogUtil.userI("uploadImage SUCCESS url=$url")
                        } else {
                            imagePreview.setValue("")
                            ToastUtil.show("图片上传失败")
                        }
                    }
                }

                // Progress is ignored, so the screen only sees the loading flag during an upload.
                override fun onUploadPrepared(progress: Map<*, *>?) {}
            },
        )
    }

    /** 上传选中的视频, 成功后写入 [videoUrl], 失败清空预览. */
    private fun onVideoPicked(localPath: String) {
        loading.setValue(true)
        // This call differs from the image upload in two ways: the fourth argument is false, and
        // an empty HashMap is passed before the callback.
        UploadManager.getInstance().uploadVideos(
            arrayListOf(localPath),
            "stranger-YOUR_APPID",
            "video/",
            false,
            HashMap(),
            object : UploadCallback {
                override fun onFailure(message: String?) {
                    runOnMain {
                        loading.setValue(false)
                        videoPreview.setValue("")
                        ToastUtil.show("视频上传失败")
                    }
                }

                override fun onSuccess(success: Map<String, String>?, failed: List<String>?) {
                    runOnMain {
                        loading.setValue(false)
                        // The same first-value rule applies here. A missing URL blanks the video
                        // preview and shows the failure toast.
                        val url = success?.values?.firstOrNull() ?: ""
                        if (url.isNotEmpty()) {
                            videoUrl.setValue(url)
                            LTLogUtil.userI("uploadVideo SUCCESS url=$url")
                        } else {
                            videoPreview.setValue("")
                            ToastUtil.show("视频上传失败")
                        }
                    }
                }

                override fun onUploadPrepared(progress: Map<*, *>?) {}
            },
        )
    }

    /** 上传回调可能在子线程, 切回主线程执行. */
    private fun runOnMain(block: () -> Unit) {
        // Comparing loopers tells whether the caller already runs on the main thread. If it does,
        // the block runs immediately; otherwise it is posted and runs later on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            block()
        } else {
            mainHandler().post { block() }
        }
    }

    /**
     * Because this method is public, it can be called with an ID directly, which skips the empty
     * check in search.
     */
    fun searchUser(userId: String) {
        loading.setValue(true)
        UserInfoApi.searchUser(userId).subscribe(
            Consumer<Any> {
                // The success value is cast to UserBean, so a value of any other type throws here.
                val user = it as UserBean
                loading.setValue(false)
                searchedUser.setValue(user)
                // The result area becomes visible only on success. A failed search leaves
                // searchedUser and this visibility as they were.
                imageLoadState.setValue(View.VISIBLE)
                LTLogUtil.userI("searchUser SUCCESS")
            },
            object : Consumer<Any> {
                override fun accept(it: Any) {
                    val t = it as Throwable
                    loading.setValue(false)
                    LTLogUtil.userE("searchUser ERROR: ${t.message}")
                    // The error's own message is shown, and the fixed text appears only when that
                    // message is null.
                    ToastUtil.show(t.message ?: "查询失败")
                }
            },
        )
    }

    /**
     * On success the screen closes through finish(). On error it stays open, so the user can retry
     * with the same inputs.
     */
    fun submitBind(bindId: String, remarkText: String, image: String, video: String) {
        loading.setValue(true)
        UserInfoApi.submitBind(bindId, remarkText, image, video).subscribe(
            Consumer<Any> {
                loading.setValue(false)
                ToastUtil.show("提交成功")
                finish()
            },
            object : Consumer<Any> {
                override fun accept(it: Any) {
                    val t = it as Throwable
                    loading.setValue(false)
                    LTLogUtil.userE("submitBind ERROR: ${t.message}")
                    ToastUtil.show(t.message ?: "提交失败")
                }
            },
        )
    }

    /** 把 rule_text 列表拼成 \n join 字符串. */
    private fun textOf(rules: List<String>): String {
        // Every rule, including the last, is followed by a newline, so ["a", "b"] becomes
        // "a\nb\n".
        val sb = StringBuilder()
        for (line in rules) {
            sb.append(line).append("\n")
        }
        return sb.toString()
    }

    /** 统一兜底 toast 错误. */
    private object ErrorToastConsumer : Consumer<Any> {
        /**
         * This is the error handler for the rules request. It casts the value to Throwable and
         * shows its message with no fallback text.
         */
        override fun accept(it: Any) {
            showError(it as Throwable)
        }

        private fun showError(it: Throwable) {
            ToastUtil.show(it.message)
        }
    }
}
