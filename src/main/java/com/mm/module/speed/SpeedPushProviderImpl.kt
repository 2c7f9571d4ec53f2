/*
 * Fetches push offers through PayRouter and presents them as dialogs or as a launched screen.
 * startSpeedPush requests a video push, and on success it clears a stored flag, bumps a display
 * counter and shows VideoPushDialog over the current activity or a fallback one.
 * onSpeedPushMessage checks the message provider, records the click, requests push info and routes
 * to the speed push activity, or on failure shows the error and may open the recharge dialog.
 * closeSpeedPush sends a status to the server and stores it locally only once the server accepts
 * it.
 */
package com.mm.module.speed

import android.annotation.SuppressLint
import android.content.Context
import api.PayRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.ISpeedPushProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.module.speed.model.SpeedPushInfoBean
import com.mm.module.speed.model.VideoPushBean
import dialog.SpeedPushDialog
import dialog.VideoPushDialog
import io.reactivex.rxjava3.functions.Consumer
import app.settings.UserStateKeys
import toast.ToastUtil

@SuppressLint("CheckResult")
@Route(path = "/module_speed/provider")
class SpeedPushProviderImpl : ISpeedPushProvider {
    private var userProvider: IUserProvider? = null
    private var messageProvider: IMessageProvider? = null
    private var isVisibility: Boolean = true

    override fun init(context: Context?) {
    }

    override fun stopSpeedPush() {}

    override fun startSpeedPush() {
        LTLogUtil.speedI("videoPush -->  Start")
        // Both handlers are singletons with no fields, so repeated calls share them safely without
        // per-call state.
        PayRouter.videoPush().subscribe(VideoPushSuccessHandler, VideoPushErrorHandler)
    }
    object VideoPushSuccessHandler : Consumer<VideoPushBean> {
        override fun accept(videoPushBean: VideoPushBean) {
            LTLogUtil.speedI("videoPush -->  SUCCESS")
            // The flag is cleared as soon as the request succeeds, even when neither activity is
            // found and no dialog appears.
            PreferenceUtil.putBoolean(UserStateKeys.videoPushKey,false)
            val activity = ActivityHolder.currentActivity()
            // The match is on the fully qualified class name as a string, so renaming or moving
            // that activity silently sends every push to the fallback branch.
            if(activity?.javaClass?.name == "com.mm.module.user.view.UserMainActivity"){
                // A missing key reads as 0, so the first dialog stores 1, and a stored 2 becomes
                // 3; the counter grows only when a dialog is actually shown.
                val videoPushNumber = PreferenceUtil.getInt(UserStateKeys.videoPushNumberKey,0)+1
                PreferenceUtil.putInt(UserStateKeys.videoPushNumberKey,videoPushNumber)
                VideoPushDialog(activity!!,videoPushBean).show(activity.supportFragmentManager, "VideoPushDialog")
            }else{
                // The fallback activity is looked up by name; if it isn't alive, nothing is shown
                // and the counter stays unchanged.
                val current = ActivityHolder.findActivity("com.talroza.dks.MainActivity")
                current?.let {
                    val videoPushNumber = PreferenceUtil.getInt(UserStateKeys.videoPushNumberKey,0)+1
                    PreferenceUtil.putInt(UserStateKeys.videoPushNumberKey,videoPushNumber)
                    VideoPushDialog(current,videoPushBean).show(it.supportFragmentManager, "VideoPushDialog")
                }
            }
        }
    }

    object VideoPushErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            run {
                LTLogUtil.speedI("videoPush -->  ERROR ${throwable.message}")
            }
        }
    }

    override fun onSpeedPushMessage(category: String) {
        LTLogUtil.speedI("speedPushInfo -->  Start")
        // When the provider reports 3, the user gets a toast and the method returns before
        // tracking or requesting; a null provider yields null, which is not 3, so the request goes
        // ahead.
        if(messageProvider?.getUnreadCount() == 3){
            LTLogUtil.speedE("speedPushInfo -->  IM LoginStatus=3 return")
            ToastUtil.show("当前连接异常，请切换网络后重试")
            return
        }
        // The click is tracked only after the check above passes, so rejected taps are not
        // reported.
        BehaviorReporter.trackMatchClick(category)
        PayRouter.speedPushInfo(category).subscribe(SpeedPushInfoSuccessHandler(category), Consumer<Throwable> { throwable ->
            ToastUtil.show(throwable.message)
            // Only ServerException carries a code; a 403 opens the recharge dialog, while every
            // other error is just shown and logged.
            if(throwable is ServerException){
                val code = throwable.code
                if(code == 403){
                    userProvider?.showRechargeDialog(0, false, false)
                }
            }
            LTLogUtil.speedI("speedPushInfo -->  ERROR ${throwable.message}")
        })
    }

    /**
     * The category is captured here so it reaches the launched activity as the "speed_push_type"
     * extra along with the fetched bean.
     */
    class SpeedPushInfoSuccessHandler @JvmOverloads constructor(private val speedPushType:String) : Consumer<SpeedPushInfoBean> {

        override fun accept(speedPushInfoBean: SpeedPushInfoBean) {
            run {
                LTLogUtil.speedI("speedPushInfo -->  SUCCESS")
                RouterUtil.build("/module_speed/speedPush/activity").withString("speed_push_type",speedPushType).withSerializable("speedPushInfo",speedPushInfoBean).launch()
            }
        }
    }

    /**
     * The context argument is ignored; the dialog always goes on the current activity, and nothing
     * happens if there is none.
     */
    override fun showSpeedPushDialog(context: Context?,voicePrice:String,videoPrice:String,type:Int) {
        val activity = ActivityHolder.currentActivity()
        activity?.let {
            SpeedPushDialog(it,voicePrice,videoPrice,type).show(it.supportFragmentManager, "SpeedPushDialog")
        }
    }
    override fun closeSpeedPush(status: String) {
        LTLogUtil.speedI("speedPushSet --> status=$status Start")
        // The server is updated first, and a failure only logs, leaving the previously stored
        // status in place.
        PayRouter.speedPushSet(status).subscribe(SpeedPushSetSuccessHandler(status), SpeedPushSetErrorHandler)
    }
    class SpeedPushSetSuccessHandler(private val status:String) : Consumer<Boolean> {

        override fun accept(aBoolean: Boolean) {
            run {
                LTLogUtil.speedI("speedPushSet --> Success")
                PreferenceUtil.putString(UserStateKeys.currentUserRobStatusKey,status)
            }
        }
    }
    object SpeedPushSetErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            run {
                LTLogUtil.speedE("speedPushSet --> ERROR ${throwable.message}")
            }
        }
    }

    /**
     * This block runs after the property initializers above, so these assignments replace their
     * null defaults.
     */
    init {
        userProvider = RouterUtil.load(IUserProvider::class.java)
        messageProvider = RouterUtil.load(IMessageProvider::class.java)
    }
}
