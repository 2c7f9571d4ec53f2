/*
 * Holds the state of a video push prompt. applyVideoPush fills videoLiveData and the invite text,
 * free-card text and free-card visibility from a VideoPushBean. The accept and close commands
 * place a video call through the message provider, passing true or false. The refresh command
 * requests a new push from the server under a limit, using a counter kept in preferences; init
 * resets that counter to zero, and it is raised only after a successful refresh. init also
 * finishes the screen when a "video_push_close" command is dispatched.
 */
package com.mm.module.speed.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.SpeedApi
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.ioToMain
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.speed.model.VideoPushBean
import app.settings.AppConfig
import app.settings.UserStateKeys
import io.reactivex.rxjava3.functions.Consumer
import me.jessyan.autosize.utils.AutoSizeUtils
import toast.ToastUtil

/**
 * 视频推送vm
 */
class VideoPushVm : BaseViewModel() {
    private val messageProvider = RouterUtil.load(IMessageProvider::class.java)
    val inviteText = MutableLiveData<CharSequence>()
    val freeCardText = MutableLiveData<String>()
    val freeCardVisibility = MutableLiveData<Int>()
    /**
     * Set to false once a reply is sent, and never set back in this class.
     */
    var enabled = true
        private set
    val videoLiveData = MutableLiveData<VideoPushBean>()
    val refreshCommand = BindingCommand<Any> { refreshVideoPushCommand(this) }
    val closeCommand = BindingCommand<Any> { rejectVideoPushCommand(this) }
    val acceptCommand = BindingCommand<Any> { acceptVideoPushCommand(this) }
    fun applyVideoPush(video: VideoPushBean) {
        videoLiveData.value = video
        // The price appears twice: once in the main line, and once in parentheses at a text size
        // converted from 14sp to pixels.
        inviteText.value = SpanBuilder.create().append("邀请视频通话\n${video.user_video_price}${AppConfig.coinName}/分钟")
            .appendWithSize(
                "(${video.user_video_price}${AppConfig.coinName}/分钟)",
                AutoSizeUtils.sp2px(AppContext.getContext(), 14f)
            ).build()
        // Missing login data or a missing count gives 0, which clears and hides the free-card
        // line; INVISIBLE keeps its layout space.
        val freeCardCount = (appVM?.loginData?.value as LoginBean?)?.knapsack_item_number ?: 0
        freeCardText.value = if (freeCardCount > 0) {
            "可使用一张免费视频卡"
        } else {
            ""
        }
        freeCardVisibility.value = if (freeCardCount > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun replyVideoPush(type: Boolean) {
        // Nothing happens until applyVideoPush has supplied a bean.
        videoLiveData.value?.let {
            enabled = false
            messageProvider?.videoCall(it.user_id, "MIC_ENTER_PAGE_VIDEO_PUSH", type)
        }
    }

    fun refreshVideoPush() {
        val refreshNumber = PreferenceUtil.getInt(UserStateKeys.videoPushRefreshKey(), 0)
        val refreshMaxNumber = (appVM?.loginData?.value as LoginBean?)?.video_push_male_change_call_number ?: 0
        // With no login data the maximum is 0, so 0 >= 0 blocks every refresh; a maximum of 3
        // allows refreshes at counts 0, 1 and 2.
        if (refreshNumber >= refreshMaxNumber) {
            ToastUtil.show("今日刷新次数已达上限")
            return
        }
        LTLogUtil.speedI("refreshVideoPush -->  Start refreshNumber=$refreshNumber")
        SpeedApi.requestVideoPush("change").ioToMain()
            .subscribe(RefreshSuccessConsumer(refreshNumber, this), RefreshErrorConsumer)
    }

    private class RefreshSuccessConsumer(private val count: Int, private val vm: VideoPushVm) :
        Consumer<VideoPushBean> {
        override fun accept(t: VideoPushBean) {
            onRefreshSuccess(t)
        }

        private fun onRefreshSuccess(bean: VideoPushBean) {
            LTLogUtil.speedI("refreshVideoPush -->  SUCCESS")
            // The counter is written only here, so a failed request does not use up a refresh.
            PreferenceUtil.putInt(UserStateKeys.videoPushRefreshKey(), count + 1)
            vm.applyVideoPush(bean)
        }
    }

    private object RefreshErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(error: Throwable) {
            LTLogUtil.speedI("refreshVideoPush -->  ERROR ${error.message}")
        }
    }

    override fun init() {
        super.init()
        PreferenceUtil.putInt(UserStateKeys.videoPushRefreshKey(), 0)
        // lifecycleOwner must be set before init runs, or the !! throws.
        CommandDispatcher.getInstance()
            .with<Boolean>("video_push_close")
            .observe(lifecycleOwner!!, Observer<Boolean> { finish() })
    }

    companion object {

        private fun rejectVideoPushCommand(viewModel: VideoPushVm) {
            viewModel.replyVideoPush(false)
        }

        private fun refreshVideoPushCommand(viewModel: VideoPushVm) {
            viewModel.refreshVideoPush()
        }

        private fun acceptVideoPushCommand(viewModel: VideoPushVm) {
            viewModel.replyVideoPush(true)
        }
    }
}
