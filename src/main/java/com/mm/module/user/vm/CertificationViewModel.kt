/*
 * Drives a real-person certification screen: it runs one of two face checks, reports the outcome
 * to the server and acts on the verdict. In one path, startFaceVerify gets a face image from
 * FaceVerification and uploads it through UploadManager, then requestLiveCallback sends the code,
 * message, certify id and image reference. In the other, fetchAuthToken gets a token,
 * startLiveVerify opens the AliveUiManager screen, and submitLiveness sends the feature image id.
 * Both server replies go through handleLiveCallback, and pushed "real_person" events get the same
 * handling in observeRealPersonEvents. init must run to subscribe and set up the screen, and
 * unUnit releases the engine and the subscription.
 */
package com.mm.module.user.vm

import com.mm.lib.base.utils.launch
import io.reactivex.rxjava3.disposables.Disposable
import upload.UploadCallback
import upload.UploadManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.settings.H5Urls
import com.chuanglan.sdk.face.api.FaceVerification
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions as RxUtil
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.mainHandler
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.R
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserDrawableRes
import com.mm.module.user.model.LiveCallbackBean
import com.mitavik.sdk.android.alive.api.AliveManager
import com.mitavik.sdk.android.alive.ui.api.AliveDetectedResultListener
import com.mitavik.sdk.android.alive.ui.api.AliveUiEngine
import com.mitavik.sdk.android.alive.ui.api.AliveUiManager
import toast.ToastUtil
import dispatch.UrlDispatcher
import kotlin.system.exitProcess

class CertificationViewModel : BaseViewModel() {

    /**
     * Must be set before init, which reads it to show the top-bar action; it also picks the scene
     * string sent to the server and whether a rejection shows the retry control.
     */
    var registered: Boolean = false

    /**
     * Kept so unUnit can pass the same subscription to RxUtil.dispose.
     */
    private var subscription: Disposable? = null

    /**
     * These four fields carry one FaceVerification attempt across the asynchronous upload: the
     * faceVerify callback writes them and the upload success callback reads them back.
     */
    private var certifyId: String = ""
    /**
     * Stays empty until an upload succeeds, so a failed first attempt reports an empty image
     * reference.
     */
    private var livenessImage: String = ""
    private var status = 1
    private var resultCode = ""
    private var verifyMessage = ""

    /**
     * Every use goes through ?., so without a provider the login flag update and the recharge
     * dialog are skipped.
     */
    private val userProvider = RouterUtil.load(IUserProvider::class.java)

    /**
     * Placeholder until init swaps in the drawable chosen by the user's sex.
     */
    val faceImage = ObservableField<Drawable?>(getDrawable(UserDrawableRes.ic_face_verify_man))
    val hintVisibility = MutableLiveData(View.GONE)
    val retryVisibility = MutableLiveData(View.GONE)
    val submitVisibility = MutableLiveData(View.VISIBLE)

    val loadingState = MutableLiveData(false)

    /** The page's look: the title bar's background (under the name init sets it by), the page colour, the cancel button. */
    private val background get() = titleViewModel.background
    val backgroundColor = ObservableInt()
    val cancelVisibility = ObservableInt(View.VISIBLE)
    /**
     * Only logs and raises loadingState; the token request itself runs through fetchAuthToken.
     */
    val authTokenCommand = BindingCommand {
        LTLogUtil.userI("getCLAuthToken --> START")
        loadingState.value = true
    }

    /** 监听实人认证结果事件 */
    private fun observeRealPersonEvents() {
        // Only events of type "real_person" are handled; any status other than Y, R or C is
        // ignored.
        subscription = EventBus.getDefault().toObservable(MsgCommandEvent::class.java).subscribe { event ->
            if (event.type == "real_person") {
                if (event.user_real_certification_status == "Y") {
                    loading.value = (false)
                    // If getLoginInfo returns null, nothing is marked or saved.
                    userProvider?.getLoginInfo()?.apply {
                        user_real_certification_flg = "Y"
                        userProvider?.saveLoginInfo(this)
                    }
                    // Navigation is launched before finishForce closes this screen, so the avatar
                    // step opens as this one goes away.
                    RouterUtil.build("/module_user/faceUploadAvatar/activity")
                        .withBoolean("isRegistered", registered).launch()
                    finishForce()
                } else if (event.user_real_certification_status == "R") {
                    loading.value = (false)
                    ToastUtil.show(event.user_real_certification_result)
                    hintVisibility.value = View.VISIBLE
                    // Only the registration flow shows retry; clearing the top-bar right text
                    // removes the action that init added.
                    if (registered) {
                        retryVisibility.value = View.VISIBLE
                        updateTopBarRight("")
                    }
                    submitVisibility.value = View.GONE
                    errorMessage.value = event.user_real_certification_result
                } else if (event.user_real_certification_status == "C") {
                    loading.value = false
                    ToastUtil.show("审核中")
                }
            }
        }
        RxUtil.add(subscription)
    }

    /** 发起人脸核验 */
    fun startFaceVerify() {
        LTLogUtil.userI("FaceVerification-CL-faceVerify --> START")
        // All outcome fields are set before branching, so the failure report and the later upload
        // report send the same values.
        FaceVerification.faceVerify { response ->
            try {
                LTLogUtil.userI("FaceVerification-CL-faceVerify --> $response")
                certifyId = response.certifyId ?: ""

                // For example, code 10001 with innerCode 2006 gives "10001_2006".
                resultCode = "${response.code}_${response.innerCode}"
                verifyMessage = response.msg

                // Accepted when code is 10000, or 10001 with innerCode 2006; 10001 with innerCode
                // 2005 takes the failure branch.
                if (10000 == response.code || (10001 == response.code && response.innerCode == 2006)) {
                    loading.value = true
                    uploadLivenessImage(response.bitmap)
                } else {
                    ToastUtil.show("认证失败")
                    // The failure report skips the upload and sends whatever livenessImage already
                    // holds.
                    requestLiveCallback(
                        resultCode,
                        verifyMessage,
                        certifyId,
                        livenessImage
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LTLogUtil.userE("FaceVerification-CL-faceVerify --> error=${e.message}")
            }
        }
    }

    /** 上报活体认证结果 */
    fun requestLiveCallback(
        code: String, message: String, certifyId: String, livenessDataImage: String
    ) {
        // Cleared by the error branch below or by a Y, R or C result in handleLiveCallback.
        loading.value = true
        LTLogUtil.userI("getLiveCallback --> START")
        UserInfoApi.liveCallback(
            code,
            message,
            certifyId,
            livenessDataImage,
            if (this@CertificationViewModel.registered) "register_live" else "certification_center"
        ).subscribe(
            { bean: LiveCallbackBean ->
                LTLogUtil.userI("getLiveCallback --> Success")
                handleLiveCallback(bean)
            }, { it: Throwable ->
                // 在主线程隐藏加载状态
                val hideLoading: () -> Unit = { loading.value = (false) }
                // LiveData.setValue must run on the main thread, so the error callback posts to
                // the main handler when it runs elsewhere.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    hideLoading()
                } else {
                    mainHandler().post { hideLoading() }
                }
                ToastUtil.show(it.message)
                LTLogUtil.r("getLiveCallback --> Error ${it.message}")
            })
    }

    /** 处理活体认证结果 */
    fun handleLiveCallback(bean: LiveCallbackBean) {
        // Mirrors the event handling in observeRealPersonEvents, so a verdict has the same effect
        // whether it arrives as a reply or as a pushed event.
        if (bean.result == "Y") {
            loading.value = (false)
            userProvider?.getLoginInfo()?.apply {
                user_real_certification_flg = "Y"
                userProvider?.saveLoginInfo(this)
            }
            RouterUtil.build("/module_user/faceUploadAvatar/activity")
                .withBoolean("isRegistered", registered).launch()
            finishForce()
        } else if (bean.result == "R") {
            ToastUtil.show(bean.message)
            loading.value = false
            errorMessage.value = bean.message
            hintVisibility.value = View.VISIBLE
            if (registered) {
                retryVisibility.value = View.VISIBLE
                updateTopBarRight("")
            }
            submitVisibility.value = View.GONE
        } else if (bean.result == "C") {
            loading.value = false
            ToastUtil.show("审核中")
        }
    }

    /** 上传活体图片，成功后上报认证结果 */
    private fun uploadLivenessImage(livenessImageBs: ByteArray?) {
        UploadManager.getInstance().upload(livenessImageBs, object : UploadCallback {
            override fun onFailure(errorMessage: String?) {
                ToastUtil.show(errorMessage)
                // postValue may be called from any thread, unlike setValue used elsewhere.
                loading.postValue(false)
            }

            override fun onUploadSuccess(
                resultMap: Map<*, *>,
                fileList: List<*>?
            ) {
                // The first value in the map is taken as the image reference; an empty map or
                // empty value sends no report.
                if (resultMap.isNotEmpty()) {
                    livenessImage = resultMap.values.first().toString()
                    if (livenessImage.isNotEmpty()) {
                        UrlDispatcher.getInstance().post {
                            // requestLiveCallback sets loading back to true right after this.
                            loading.value = false
                            requestLiveCallback(
                                resultCode,
                                verifyMessage,
                                certifyId,
                                livenessImage
                            )
                        }
                    }
                }
            }

            override fun onUploadPrepared(resultMap: Map<*, *>?) {

            }
        })
    }

    val webEventsCommand = BindingCommand {
        RouterUtil.build("/module_user/webEvents/activity")
            .withString("WEB_ENTER_URL", H5Urls.helpCenterUrl()).launch()
    }

    val cancelCommand = BindingCommand {
        // The status value 10000 is passed unchanged to the cancellation screen.
        RouterUtil.build("/module_user/cancellation/activity").withInt("status", 10000).launch()
    }

    val exitCommand = BindingCommand {
        restartApp()
    }

    /**
     * Holds the text of the latest rejection, whether it came from a reply or a pushed event.
     */
    val errorMessage = MutableLiveData<String>()

    /** 重新启动应用并结束当前进程 */
    fun restartApp() {
        val ctx = AppContext.getContext()
        // Null when the package has no launch activity; the process is then killed without a
        // restart.
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        intent?.let {
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK drops the old back stack.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ctx.startActivity(it)
        }
        // Killing the process right after startActivity leaves only the new task running.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * 请求活体认证 token
     */
    fun fetchAuthToken() {
        // Always requests the "register_live" token, whatever registered holds.
        UserInfoApi.fetchCertificationToken("register_live").subscribe(
            {
                LTLogUtil.userI("getCLAuthToken --> Success")
                startLiveVerify(it.token)
            },
            { throwable: Throwable ->
                if (throwable is ServerException) {
                    // Only a server 403 shows the recharge dialog; every other failure is just
                    // logged, with no toast.
                    when (throwable.code) {
                        403 -> {
                            userProvider?.showRechargeDialog(0, false, false)
                        }
                    }
                }
                LTLogUtil.userI("getCLAuthToken --> Error msg=${throwable.message}")
            }
        )
    }

    /**
     * 提交活体检测结果
     */
    fun submitLiveness(message: String, featureImageId: String) {
        loading.value = (true)
        LTLogUtil.userI("getLiveCallback --> START")
        UserInfoApi.liveCallbackByFeature(
            message,
            featureImageId,
            if (this@CertificationViewModel.registered) "register_live" else "certification_center"
        ).subscribe(
            { bean: LiveCallbackBean ->
                LTLogUtil.userI("getLiveCallback --> Success")
                handleLiveCallback(bean)
            },
            { it: Throwable ->
                loading.value = (false)
                ToastUtil.show(it.message)
                LTLogUtil.r("getLiveCallback --> Error ${it.message}")
            })
    }

    /**
     * 启动活体检测
     */
    fun startLiveVerify(authToken: String?) {
        LTLogUtil.userI("FaceVerification-faceVerify --> START")
        // Settings go on the shared AliveUiEngine instance before the screen starts, so they apply
        // to this run; unUnit releases the engine.
        AliveUiEngine.getInstance().setActionSize(2)
        AliveUiEngine.getInstance().setSecurityLevel(1)
        AliveUiEngine.getInstance().setActionSecond(15)
        AliveUiEngine.getInstance().setHasResultPage(false)
        AliveUiEngine.getInstance().setTimeout(60)
        // With no current activity nothing starts and no message is shown.
        val activity = ActivityHolder.currentActivity()
        if (activity != null) {
            AliveUiManager.getInstance()
                .startActivity(activity, authToken, 4f, false, object : AliveDetectedResultListener {
                    /**
                     * 取消
                     */
                    override fun cancel(callbackMsg: String?) {
                        // A cancel is only logged; nothing is reported to the server.
                        LTLogUtil.userI("cancel msg = $callbackMsg ")
                    }

                    /**
                     * 失败
                     */
                    override fun fail(callbackMsg: String, featureImageId: String) {
                        ToastUtil.show(callbackMsg)
                        LTLogUtil.userI("fail msg = $callbackMsg featureImageId=$featureImageId")
                        // A failed check is still submitted with its message and feature image id,
                        // so the server gives the verdict.
                        submitLiveness(callbackMsg, featureImageId)
                    }

                    /**
                     * 成功
                     */
                    override fun success(score: Double, featureImageId: String) {
                        LTLogUtil.userI("success score = $score  featureImageId=$featureImageId")
                        // Success is reported with the literal message "success".
                        submitLiveness("success", featureImageId)
                    }
                })
        }
    }

    override fun init() {
        super.init()
        // Screen styling and title are set here, so they depend on init having run.
        background.set(getDrawable(R.drawable.transparent))
        title.set("真人认证")
        if (registered) {
            updateTopBarRight("注销账号")
        }
        backgroundColor.set(Color.parseColor("#FF4C68"))
        // Subscribing in init means pushed verdicts are only handled after init.
        observeRealPersonEvents()
        faceImage.set(
            getDrawable(
                when (getAppVM()?.loginInfo()?.value?.userSex()) {
                    // Only userSex 1 picks the man drawable; any other value, including null,
                    // picks the woman drawable.
                    1 -> UserDrawableRes.ic_face_verify_man
                    else -> UserDrawableRes.ic_face_verify_woman
                }
            )
        )
    }

    /** 传递注销账号点击事件 */
    override fun onTopBarRightClick() {
        // Ignored outside the registration flow, matching the top-bar action that init shows only
        // then.
        if (registered) {
            cancelCommand.execute()
        }
    }

    override fun unUnit() {
        super.unUnit()
        // Clears the listener and releases the engine before disposing the event subscription,
        // ending all callbacks from this screen.
        AliveManager.getInstance().setIVideoRecordListener(null)
        AliveUiEngine.getInstance().release()
        RxUtil.dispose(subscription)
    }
}
