/*
 * Starts a simulated incoming call once the user has stayed on an album page for a configured
 * number of seconds. init must store the caller info before startCall runs. startCall checks its
 * guards, reads album_call_time, and then either fires at once or arms an RxJava timer that fires
 * on the main thread. The called flag and the single timerDisposable are shared, so one instance
 * fires at most one call and holds at most one pending timer. cancelCall and unUnit drop that
 * timer.
 */
package com.mm.module.home.vm

import android.graphics.drawable.Drawable
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.simulateLogText
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import res.ColorRes
import res.DrawableRes

/**
 * 模拟通话：相册页停留 album_call_time 秒后拉起通话。
 */
class SimulateCallViewModel : BaseViewModel() {

    private val messageProvider = RouterUtil.load(IMessageProvider::class.java)
    private var timerDisposable: Disposable? = null
    private var called = false
    private var femaleInfo: CallFemaleInfoBean? = null
    var callingState = LiveCommand<Boolean>(false)
    var buttonBackground = LiveCommand<Drawable?>(getDrawable(DrawableRes.shape_primary_left_gradient))
    var buttonIcon = LiveCommand<Drawable?>(getDrawable(DrawableRes.ic_min_chat))
    var buttonTextColor = LiveCommand<Int?>(getColor(ColorRes.color_main_text))
    var buttonText = LiveCommand<String?>("打个招呼")

    fun init(model: CallFemaleInfoBean) {
        this.femaleInfo = model
    }

    /**
     * Returns silently if init was never called. For example, album_call_time 5 logs the start and
     * calls handleCallInvite after 5 seconds, -1 leaves the feature off, and 0 fires right away.
     */
    fun startCall() {
        val model = femaleInfo ?: return
        if (model.female_info.user_id.isEmpty()) {
            LTLogUtil.callE("模拟通话 相册不计时：userId为空")
            return
        }
        if (called) {
            LTLogUtil.callI("模拟通话 相册不计时：本次进入已触发 ${simulateLogText(model)}")
            return
        }
        val staySeconds = GsonUtils.getBaseConfig().album_call_time.toLong()
        if (staySeconds < 0) {
            LTLogUtil.callI("模拟通话 相册未开启：album_call_time=$staySeconds ${simulateLogText(model)}")
            return
        }
        fun triggerCall() {
            // Set before the provider check, so even a failed launch counts as this instance's one
            // call, and later startCall calls return early.
            called = true
            if (messageProvider == null) {
                LTLogUtil.callE("模拟通话 相册拉起失败，消息模块未加载 ${simulateLogText(model)}")
                return
            }
            LTLogUtil.callI("模拟通话 相册拉起 staySeconds=$staySeconds ${simulateLogText(model)}")
            messageProvider.handleCallInvite(model)
        }

        if (staySeconds == 0L) {
            LTLogUtil.callI("模拟通话 相册立即拉起 ${simulateLogText(model)}")
            triggerCall()
            return
        }

        LTLogUtil.callI("模拟通话 相册开始${staySeconds}秒计时 ${simulateLogText(model)}")
        // Disposing first stops a repeated startCall from leaving two timers running.
        timerDisposable?.dispose()
        timerDisposable = Observable.timer(staySeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                triggerCall()
            }, { err ->
                LTLogUtil.callE("模拟通话 相册计时异常 ${simulateLogText(model)} ${err.message}")
            })
    }

    fun cancelCall() {
        // Logs only when a timer was armed and has not fired yet. Disposing happens either way.
        if (timerDisposable != null && !called) {
            val userId = femaleInfo?.female_info?.user_id
            LTLogUtil.callI("模拟通话 相册取消计时 userId=$userId")
        }
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun init() {
        super.init()
    }

    override fun unUnit() {
        cancelCall()
        super.unUnit()
    }
}
