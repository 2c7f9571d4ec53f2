/*
 * Drives a screen that checks the user's avatar and lets them replace it. init listens for
 * MsgCommandEvent on the event bus and fetches the user info, whose current avatar key goes
 * straight to checkAvatar. Each result of that check, and each later bus event, is passed into the
 * LiveCommand fields. Picking a new picture runs processSelectedImages, then the upload,
 * scheduleSaveUserInfo, editUserInfo and SaveSuccessConsumer, which re-runs checkAvatar with flag
 * Y. avatarOssKey is the state this chain shares: the upload callback writes it, and the save, the
 * re-check and the update notice read it.
 */
package com.mm.module.user.vm

import com.mm.lib.base.utils.launch
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.api.UserInfoApi
import dispatch.UrlDispatcher
import res.ColorRes
import app.settings.UserStateKeys
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserDrawableRes
import com.mm.module.user.model.RequestUserInfoBean

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAvatarViewModel : BaseViewModel() {

    /**
     * Kept so that unUnit can remove the bus subscription that observeCommandEvents registers with
     * RxSubscriptions.
     */
    private var subscription: Disposable? = null
    /**
     * Set only in the getUserInfo success callback of init. SaveSuccessConsumer writes the new
     * avatar key into it and hands it to userProvider.
     */
    private lateinit var loginBean: LoginBean
    val checkResultIcon = MutableLiveData<Drawable>()
    /**
     * Also acts as the mode switch for reloadCommand. It is true after checkAvatar reports status
     * N or a pass, and false after a failure, so the same button either opens the upload route or
     * picks a new picture.
     */
    val retryVisible = LiveCommand<Boolean>()
    val avatarUrl = LiveCommand(false)
    val buttonEnabled = LiveCommand(false)
    val bottomVisibility = LiveCommand(View.GONE)
    val tipText = LiveCommand<String>()
    val buttonText = LiveCommand("")
    val tipVisibility = LiveCommand("")
    private var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    /**
     * Key of the most recent upload, empty until an upload succeeds. It is read by
     * scheduleSaveUserInfo, SaveSuccessConsumer and the update_avatar_notice handler.
     */
    private var avatarOssKey: String = ""
    val avatarPath = LiveCommand("")
    /** The loading state, under the name the save callback clears it by. */
    private val loadingState get() = loading

    val reloadCommand = BindingCommand<Any> {
        if (retryVisible.getValue() == true) {    //表示重试
            // With retry showing, the user is sent to the upload route and this screen is
            // finished.
            RouterUtil.build("/module_user/personAuthUpload/activity").launch()
            finish()
        } else {    //选择头像
            // Requests a picture selection with a count of 1. An empty result is ignored, and a
            // first item with an empty availablePath only shows a toast and logs, so
            // processSelectedImages only receives a list whose first path is non-empty.
            CommonUtils.selectPictures(1) { mediaArr ->
                if (mediaArr.size > 0) {
                    LTLogUtil.userI("图片选择成功" + mediaArr.size)
                    if (!TextUtils.isEmpty(mediaArr[0].availablePath)) {
                        //处理图片
                        processSelectedImages(mediaArr)
                    } else {
                        ToastUtil.show("头像裁剪路径出错")
                        LTLogUtil.userE("avatar cut path is Empty")
                    }
                }
            }
        }
    }

    private fun observeCommandEvents() {
        subscription = EventBus.getDefault().toObservable(MsgCommandEvent::class.java).subscribe(object :
            Consumer<Any> {
            override fun accept(msgCommandEvent: Any) {
                onEvent(msgCommandEvent as MsgCommandEvent)
            }

            private fun onEvent(msgCommandEvent: MsgCommandEvent?) {
                // Every event passes false to loading before its type is checked, so the later
                // loading calls in the update_avatar_notice branches repeat it.
                loading.setValue(false)
                // For real_person_avatar_check, Y stores true under checkAvatarKey and shows the
                // success state. C shows the event's result text with the change-avatar label and
                // the fail icon. Any other status changes nothing.
                if (msgCommandEvent?.type == "real_person_avatar_check") {
                    if (msgCommandEvent.status == "Y") {
                        PreferenceUtil.putBoolean(UserStateKeys.checkAvatarKey(), true)
                        buttonText.setValue("AI智能检测头像符合要求")
                        tipVisibility.setValue("去认证")
                        bottomVisibility.setValue(View.VISIBLE)
                        checkResultIcon.setValue(getDrawable(UserDrawableRes.user_check_avatar_success))
                    } else if (msgCommandEvent.status == "C") {
                        retryVisible.setValue(false)
                        avatarUrl.setValue(true)
                        buttonText.setValue(msgCommandEvent.result)
                        tipVisibility.setValue("更换头像")
                        buttonEnabled.setValue(false)
                        bottomVisibility.setValue(View.VISIBLE)
                        checkResultIcon.setValue(getDrawable(UserDrawableRes.user_check_avatar_fail))
                    }
                } else if (msgCommandEvent?.type == "update_avatar_notice") {
                    /**
                    头像更换客户端通知。
                    1.状态不通过：按钮*更换头像。更换失败：XXX（XXX：文字显示API返回的文案）
                    状态审核通过：调用AI机检接口（上送Y通知调用）
                     */
                    if (msgCommandEvent.status == "Y") {
                        loading.setValue(false)
                        // An approved update triggers a fresh check of the uploaded key with flag
                        // Y. avatarOssKey is whatever the last upload stored, and is empty if no
                        // upload has succeeded in this view model.
                        checkAvatar(avatarOssKey, "Y")
                    } else if (msgCommandEvent.status == "N") {
                        loading.setValue(false)
                        retryVisible.setValue(false)
                        avatarUrl.setValue(true)
                        buttonText.setValue(msgCommandEvent.result)
                        tipVisibility.setValue("更换头像")
                        buttonEnabled.setValue(false)
                        bottomVisibility.setValue(View.VISIBLE)
                    }
                }

            }

        })

        // Registered with RxSubscriptions so that unUnit can remove it by the same Disposable.
        RxSubscriptions.add(subscription)
    }

    /**
     * 处理图片的方法
     *
     * @param selectList 选中的数据
     */
    fun processSelectedImages(selectList: MutableList<LocalMedia>) {
        // avatarPath and tipText are set from the first item's path before the upload starts, so
        // they change even if the upload later fails.
        avatarPath.setValue(selectList.first().availablePath)
        tipText.setValue(selectList.first().availablePath)

        // The upload runs in a coroutine. Every path in the list is uploaded, though reloadCommand
        // requests a selection with a count of 1.
        viewModelScope.launch(Dispatchers.IO) {
            //上传图片
            UploadManager.getInstance().uploadFiles(
                selectList.map { it.availablePath },
                "stranger-APP_ID",
                (object : UploadCallback {
                    override fun onPrepared(uploadedJson: MutableMap<String, String>?) {

                    }

                    override fun onError(errMsg: String) {
                        LTLogUtil.userI("上传发生错误")
                        ToastUtil.show(errMsg)
                    }

                    override fun onSuccess(uploadSucJson: MutableMap<String, String>?, locals: MutableList<String>?) {
                        // Only the first value of the returned map is kept as avatarOssKey. A null
                        // or empty map ends the chain here, so no save or check follows.
                        uploadSucJson?.run {
                            if (isNotEmpty()) {
                                avatarOssKey = this.values.first()
                                LTLogUtil.userI("真人认证 上传新头像changePicOssKey==$avatarOssKey")
                                scheduleSaveUserInfo()
                            }
                        }
                    }

                })
            )

        }
    }


    /**
     * 头像校验
     */
    private fun checkAvatar(avatarKey: String, updateFlg: String = "") {
        //需要显示progress
        loading.setValue(true)
        // updateFlg is empty for the first check made from init, and is Y after a save or an
        // update notice.
        LTLogUtil.userI("AuthAvatarCheck --> START updateFlg=$updateFlg")
        UserInfoApi.checkAvatar(avatarKey, updateFlg).subscribe({
            LTLogUtil.userI("AuthAvatarCheck  --> SUCCESS=${
                GsonUtils.getGson()
                    .toJson(it)
            }")
            // Status N keeps loading on and shows the waiting text with retry visible, so the
            // button then leads to the upload route. C shows the server's result text as a
            // failure. Any other value is treated as a pass and stores true under checkAvatarKey.
            if (it.user_real_certification_avatar_status == "N") {
                //表示AI校验中
                retryVisible.setValue(true)
                avatarUrl.setValue(false)
                buttonEnabled.setValue(true)
                buttonText.setValue("请稍候,正在审核中...")
                tipVisibility.setValue("")
                bottomVisibility.setValue(View.GONE)
            } else if (it.user_real_certification_avatar_status == "C") {
                loading.setValue(false)
                retryVisible.setValue(false)
                avatarUrl.setValue(true)
                buttonText.setValue(it.user_real_certification_avatar_result)
                tipVisibility.setValue("更换头像")
                buttonEnabled.setValue(false)
                bottomVisibility.setValue(View.VISIBLE)
                checkResultIcon.setValue(getDrawable(UserDrawableRes.user_check_avatar_fail))
            } else {
                loading.setValue(false)
                retryVisible.setValue(true)
                loading.setValue(false)
                avatarUrl.setValue(false)
                buttonEnabled.setValue(true)
                tipVisibility.setValue("去认证")
                bottomVisibility.setValue(View.VISIBLE)
                PreferenceUtil.putBoolean(UserStateKeys.checkAvatarKey(), true)
                buttonText.setValue("AI智能检测头像符合要求")
                checkResultIcon.setValue(getDrawable(UserDrawableRes.user_check_avatar_success))
            }
        }, {
            LTLogUtil.userI("AuthAvatarCheck --> ERROR ${it.message}")
            // Only a ServerException is toasted. Code 417 also switches to the change-avatar
            // failure state, using the exception message as the button text. Other errors are only
            // logged, and loading is cleared in every error case.
            if (it is ServerException) {
                if (it.code == 417) {
                    retryVisible.setValue(false)
                    avatarUrl.setValue(true)
                    buttonText.setValue(it.message.toString())
                    tipVisibility.setValue("更换头像")
                    buttonEnabled.setValue(false)
                    bottomVisibility.setValue(View.VISIBLE)
                }

                ToastUtil.show(it.message)
            }
            loading.setValue(false)
        })
    }

    /**
     * 更新用户信息
     */
    fun scheduleSaveUserInfo() {
        // The request is built inside the Runnable, so it reads avatarOssKey when the dispatcher
        // runs it, not when this method is called.
        UrlDispatcher.getInstance().execute(Runnable {
            LTLogUtil.r("edit user info Start")
            val requestUserInfoBean = RequestUserInfoBean()
            requestUserInfoBean.user_avatar = avatarOssKey
            //请求参数构造
            LTLogUtil.userI("EditUserInfo Start ${Gson().toJson(requestUserInfoBean)}")
            // Success goes to SaveSuccessConsumer holding this view model. Failures are only
            // logged by EditUserInfoErrorConsumer, and the UI fields stay as they were.
            UserInfoApi.editUserInfo(requestUserInfoBean).subscribe(SaveSuccessConsumer(this),
                    EditUserInfoErrorConsumer)
        })
    }


    /**
     * A nested class, so it reaches the view model's private members such as loginBean,
     * avatarOssKey and checkAvatar through vm.
     */
    class SaveSuccessConsumer(private val vm: UserAvatarViewModel) :
        Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onSaveSuccess(t)
        }

        private fun onSaveSuccess(it: Boolean) {
            LTLogUtil.userE("EditUserInfo SUCCESS")
            vm.loadingState.setValue(false)
            // The new key is written into loginBean before saveLoginInfo, so the saved login info
            // carries it. The preference flag is then reset to false, and the following
            // checkAvatar call with Y sets it to true again only if the check passes.
            if (vm::loginBean.isInitialized) {
                vm.loginBean.user_avatar = vm.avatarOssKey
                vm.userProvider?.saveLoginInfo(vm.loginBean)
            }
            ToastUtil.show("保存成功")
            PreferenceUtil.putBoolean(UserStateKeys.checkAvatarKey(), false)
            vm.checkAvatar(vm.avatarOssKey, "Y")
        }
    }

    /**
     *  获取用户信息
     */
    object GetUserInfoErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            onGetUserInfoError(throwable)
        }

        /**
         * Only logs the message, so nothing in the UI reflects a failed user-info request.
         */
        private fun onGetUserInfoError(it: Throwable) {
            LTLogUtil.userE("getUserInfo ERROR ${it.message}")
        }
    }

    /**
     * 编辑用户信息
     */
    object EditUserInfoErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            onEditUserInfoError(throwable)
        }

        private fun onEditUserInfoError(it: Throwable) {
            LTLogUtil.userE("EditUserInfo ERROR ${it.message}")
        }
    }


    override fun init() {
        super.init()
        titleViewModel.setBackground(getDrawable(ColorRes.transparent))
        // Subscribes to the bus before the user-info request is made, so a notice that arrives
        // while that request is pending is still handled.
        observeCommandEvents()
        //获取用户信息
        LTLogUtil.userI("getUserInfo Start")
        // applySchedulers is applied to this subscription but not to those in checkAvatar or
        // scheduleSaveUserInfo.
        UserInfoApi.getUserInfo().applySchedulers().subscribe({
            // it.list holds the LoginBean. Its existing avatar key is checked with an empty flag
            // and is also passed to tipText.
            loginBean = it.list
            LTLogUtil.userI("getUserInfo SUCCESS userId=${loginBean.user_id} numberNo=${loginBean.user_number} nickname=${loginBean.user_nickname}")
            checkAvatar(loginBean.user_avatar)
            tipText.setValue(loginBean.user_avatar)
        }, GetUserInfoErrorConsumer)

    }

    override fun unUnit() {
        super.unUnit()
        // Removes the same Disposable that observeCommandEvents added.
        RxSubscriptions.remove(subscription)
    }

}
