/*
 * Shows the waiting screen for a voice or video speed match and drives it with a one-second tick.
 * Route injection fills the match type and info bean before initData passes them to the view
 * model. When the view model's countdown-start event fires, a single interval subscription starts.
 * On each tick it advances the countdown view, cycles the loading dots in the matching text, and
 * tells the view model once the configured waiting time is reached. It also closes this screen as
 * soon as the call screen is in front. Playback follows the pause and resume lifecycle, and
 * releaseResources disposes the interval.
 */
package com.mm.module.speed.view

import android.os.Bundle
import android.view.WindowManager
import android.view.animation.Animation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import com.mm.module.speed.model.SpeedPushInfoBean
import com.mm.module.speed.vm.SpeedPushActivityViewModel
import databinding.ImActivitySpeedPushBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable as PendingRequest
import res.LayoutIds as Layout
import scheduler.HandlerSchedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Route(path = "/module_speed/speedPush/activity")
class SpeedPushActivity: BaseActivity<SpeedPushActivityViewModel>() {


    private lateinit var binding:ImActivitySpeedPushBinding
    /**
     * Stays "video" when the launching intent carries no extras or no "speed_push_type" key,
     * because the injector falls back to the current value.
     */
    @JvmField
    @Autowired(name = "speed_push_type")
    var mSpeedPushType: String? = "video"
    @JvmField
    @Autowired
    var speedPushInfo: SpeedPushInfoBean = SpeedPushInfoBean()
    private var loadingAnimation: Animation? = null
    private var countDownDisposable: Disposable? = null

    /**
     * 开始倒计时事件
     */
    private fun onStartCountdownEvent() {
        LTLogUtil.speedI("countDownTime --> execute")
        countDownDisposable?.dispose()
        countDownDisposable = null

        // Earlier ticks are disposed first, so a repeated start event never leaves two intervals
        // running against the same countdown and counter.
        countDownDisposable = PendingRequest.interval(
            1000, TimeUnit.MILLISECONDS).observeOn(HandlerSchedulers.immediate()).subscribe {
            binding.countdownView.updateShow(binding.countdownView.getRemainTime() + 1000)
            // The modulo keeps the index in 0..3, so the dots grow and then reset; for example, a
            // counter value of 5 gives 5 % 4 = 1, which is ".".
            val dotIndex = dotCounter.getAndIncrement() % 4
            vm.matchingText().set(
                if (mSpeedPushType == "video") "视频匹配中${loadingDots[dotIndex]}"
                else "语音匹配中${loadingDots[dotIndex]}"
            )
            // The waiting time is in seconds and is compared in milliseconds by exact equality, so
            // 30 becomes 30000 and fires only on the tick that hits that value exactly.
            if (binding.countdownView.getRemainTime() == speedPushInfo.matching_waiting_time * 1000L) {
                vm.onWaitingTimeReached()
            }
            val activity: BaseActivity<*>? = ActivityHolder.currentActivity()
            // This is checked on every tick, so the screen closes within about a second of the
            // call screen becoming current.
            if (activity?.javaClass?.getName() == "com.mm.module.message.view.CallActivity") {
                finish()
            }
        }
    }

    override fun handleBack() {
        vm!!.handleBack()
    }

    override fun getLayoutId(): Int {
        return Layout.im_activity_speed_push
    }

    override fun getViewModelClass(): Class<*> {
        return SpeedPushActivityViewModel::class.java
    }

    override fun initData(bundle: Bundle?) {
        binding = getBinding() as ImActivitySpeedPushBinding
        // This keeps the display awake while the user waits for a match.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        vm!!.setSpeedPushType(mSpeedPushType)
        vm!!.setSpeedPushInfo(speedPushInfo)
        ImmersionBar.with(this).titleBar(binding.statusBarView).init()

        //启动计时
        vm!!.countdownStartEvent().observe(this) { _: Any? ->
            onStartCountdownEvent()
        }

        setEnabled(false)
    }

    override fun onPause() {
        // Toggling only when the state differs means a repeated pause or resume never inverts
        // playback.
        if(vm.isPlaying()){
            vm.togglePlayCommand().execute()
        }
        super.onPause()
    }

    override fun onResume() {
        if(!vm.isPlaying()){
            vm.togglePlayCommand().execute()
        }
        super.onResume()
    }

    /**
     * Disposing the interval here stops the ticks from touching the binding and view model after
     * the screen is released.
     */
    override fun releaseResources() {
        binding.loadingView.clearAnimation()
        loadingAnimation?.cancel()
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
            countDownDisposable = null
        }
    }


    private val loadingDots = arrayOf("", ".", "..", "...")
    /**
     * The interval callback shares this counter and only ever increments it.
     */
    private var dotCounter = AtomicInteger(0)

}
