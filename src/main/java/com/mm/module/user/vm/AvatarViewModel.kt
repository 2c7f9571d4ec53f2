/*
 * Drives an avatar upload page. The picker callback stores the chosen images and a preview path.
 * submitAvatar uploads them on an IO coroutine and sends the first returned URL through
 * UserInfoApi.editUserInfo. An EventBus subscription set up in init waits for a review notice,
 * which either resets the page or closes the avatar activities. The uploading flag links these
 * steps: submitAvatar sets it, upload errors, edit errors and any MsgCommandEvent clear it, and
 * openPicker refuses to open while it is set; unUnit removes the subscription.
 */
package com.mm.module.user.vm

import android.content.Intent
import android.os.Process
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.view.View
import androidx.databinding.ObservableInt
import app.api.UserInfoApi
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.mm.common.data.event.MsgCommandEvent
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil as SharedPrefsUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.CommonRes
import com.mm.lib.common.utils.CommonUtils as ImagePickerUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.model.RequestUserInfoBean
import com.mm.module.user.view.FaceUploadAvatarActivity
import com.mm.module.user.view.FaceVerifyAvatarActivity
import dispatch.UrlDispatcher as MainThreadExecutor
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.UserStateKeys
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import kotlin.system.exitProcess

class AvatarViewModel : BaseViewModel() {

    private var uploadSucceeded = false
    /**
     * True from submitAvatar until an upload error, an edit error or any MsgCommandEvent arrives;
     * while it is true, openPicker shows a toast instead of the picker.
     */
    private var uploading = false
    private val pageState = MutableLiveData(0)
    /**
     * Kept so that unUnit can remove the same subscription from RxSubscriptions.
     */
    private var eventSubscription: Disposable? = null
    /**
     * Holds the picker result; null or empty makes submitAvatar show a prompt instead of
     * uploading, and a rejection notice sets it back to null.
     */
    private var selectedImages: List<LocalMedia>? = null
    /**
     * Starts empty and is filled from the first value of the upload result map just before
     * updateUserAvatar sends it.
     */
    private var avatarUrl = ""


    /**
     * Runs restartApp when triggered.
     */
    private val pickImageCommand = BindingCommand<Any> {
        restartApp()
    }
    private val openPickerCommand = BindingCommand<Any> {
        openPicker()
    }

    /**
     * Initial hint text; the picker callback restores the same text, and review notices replace it
     * through bgdc.
     */
    private val hint = MutableLiveData("头像将与真人认证截帧进行1:1人脸比对，请确保为本人真实照片。")
    /**
     * Carries the preview path of the selected image; an empty string is sent after a rejection.
     */
    private val avatarPathCommand = LiveCommand<String>("")

    fun getOpenPickerCommand() = this.openPickerCommand
    fun getPickImageCommand() = this.pickImageCommand
    fun getPageState() = this.pageState
    fun getHint() = this.hint
    fun getAvatarPathCommand() = this.avatarPathCommand

    /** The face-upload screen (FaceUploadAvatarActivity) reads this model's picked avatar as avatarUrl() and hides its back button through backVisibility. */
    fun avatarUrl() = this.avatarPathCommand
    val backVisibility = ObservableInt(View.VISIBLE)

    /** The title bar's background and title, under the names init sets them by; the avatar saved. */
    private val toolbarBackground get() = titleViewModel.background
    private val toolbarTitle get() = titleViewModel.title
    val operationSuccess = LiveCommand<Boolean>()

    val submitCommand = BindingCommand<Any> {
        submitAvatar()
    }

    fun setUploadSucceeded(uploadSucceeded: Boolean) {
        this.uploadSucceeded = uploadSucceeded
    }

    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
    }

    fun setSelectedImages(selectedImages: List<LocalMedia>?) {
        this.selectedImages = selectedImages
    }

    /**
     * Relaunches the app's launch activity in a new, cleared task, then ends the current process;
     * if the package has no launch intent, the process is still ended without a relaunch.
     */
    fun restartApp() {
        val mContext = AppContext.instance.getAppContext()
        val intent = mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mContext.startActivity(intent)
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun openPicker() {
        // The picker is limited to one image, and its result comes back to this view model through
        // AvatarSelectCallback.
        if (!uploading) {
            ImagePickerUtil.selectImages(1, AvatarSelectCallback(this))
        } else {
            ToastUtil.show("当前头像正在审核中")
        }
    }

    /**
     * Any MsgCommandEvent first clears loading and the uploading flag; only update_avatar_notice
     * events with status N or Y then change the page.
     */
    private fun subscribeMessages() {
        eventSubscription = EventBus.getInstance().ofType(MsgCommandEvent::class.java)
            .subscribe { event ->
                loading.setValue(false)
                setUploading(false)
                //个人信息审核通知
                if ("update_avatar_notice" == event.type) {
                    // Status N shows the reason from event.result in the hint and a toast, and
                    // clears the selection and preview so the user must pick again.
                    if ("N" == event.status) {
                        hint.setValue("请重新上传头像：" + event.result)
                        setSelectedImages(null)
                        ToastUtil.show(event.result)
                        loading.setValue(false)
                        avatarPathCommand.setValue("")
                    } else if ("Y" == event.status) {
                        loading.setValue(false)
                        hint.setValue("审核通过")
                        // 退出当前 Activity
                        ActivityHolder.finishAll(FaceUploadAvatarActivity::class.java)
                        ActivityHolder.finishAll(FaceVerifyAvatarActivity::class.java)
                        finishForce()
                    }
                }
            }
        // Registered with RxSubscriptions so that unUnit can remove it.
        RxSubscriptions.add(eventSubscription)
    }

    /**
     * Sends a request with only user_avatar set to avatarUrl; on success it reports
     * operationSuccess, stores false under isHeartFeltEnabled and posts success on the shared
     * edit_user_info_success live command.
     */
    fun updateUserAvatar(status: Int = 0) {
        RequestUserInfoBean().apply {
            user_avatar = avatarUrl
        }.let {
            LTLogUtil.userI("EditUserInfo Start ${Gson().toJson(it)}")
            UserInfoApi.editUserInfo(it).applySchedulers().subscribe({
                LTLogUtil.userE("EditUserInfo SUCCESS")
                operationSuccess.setValue(true)
                SharedPrefsUtil.put(UserStateKeys.checkAvatarKey(), false)
                CommandDispatcher.getInstance().getLiveCommand("edit_user_info_success")
                    .post("success")
            }, { error ->
                loading.setValue(false)
                // Only the error path clears loading and uploading here; after a successful edit
                // they stay set until the review notice arrives through subscribeMessages.
                setUploading(false)
                LTLogUtil.userE("EditUserInfo ERROR ${error.message}")
            })
        }
    }

    override fun init() {
        super.init()
        toolbarBackground.set(getDrawable(CommonRes.transparent))
        toolbarTitle.set("上传头像")
        // Because the subscription starts here, a review notice is handled only after init has
        // run.
        subscribeMessages()
    }

    fun submitAvatar() {
        // A null or empty selection uploads nothing, and a toast asks the user to choose an avatar
        // first.
        if (!selectedImages.isNullOrEmpty()) {
            // Set before the upload is launched, so openPicker stays blocked during both the
            // upload and the review.
            uploading = true
            loading.setValue(true)
            selectedImages?.let { images ->
                // 启动协程完成后续任务
                viewModelScope.launch(Dispatchers.IO) {
                    // Each image contributes its availablePath; with the one-image picker this is
                    // a single path.
                    val paths = images.map { it.availablePath }
                    UploadManager.getInstance()
                        .upload(paths, "BUCKET_NAME-APPID", "icon/", false, object : UploadCallback {
                            override fun onPrepared(map: Map<String, String>?) {
                            }
                            override fun onError(s: String?) {
                                // Posted to the main thread for the loading, flag and toast
                                // updates.
                                MainThreadExecutor.getInstance().post {
                                    loading.setValue(false)
                                    setUploading(false)
                                    LTLogUtil.userE("AuthRealPeopleUpAvatar upload error=$s")
                                    ToastUtil.show(s)
                                }
                            }
                            override fun onSuccess(map: Map<String, String>?, list: List<String>?) {
                                // Only a non-empty map continues; the first map value becomes the
                                // avatar URL, so a map of one path to one URL yields that URL.
                                if (!map.isNullOrEmpty()) {
                                    setUploadSucceeded(true)
                                    // 提取单个 URL
                                    avatarUrl = map.values.first()
                                    MainThreadExecutor.getInstance().post {
                                        // Posted to the main thread; it reads the avatarUrl
                                        // assigned just above.
                                        updateUserAvatar()
                                    }
                                }
                            }
                        })
                }
            }
        } else {
            ToastUtil.show("请先选择头像")
        }
    }

    override fun unUnit() {
        // The qualified super call runs BaseViewModel's unUnit before the event subscription is
        // removed.
        super<BaseViewModel>.unUnit()
        RxSubscriptions.remove(eventSubscription)
    }
}
