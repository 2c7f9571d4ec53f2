/*
 * Builds the display state for one speed-push list entry from a SpeedPushBean: a title, a colored
 * income line and a grab command. The grab command does anything only when the parent view model
 * is a SpeedGrabVm. It stops early if the message provider reports a call in progress;
 * otherwise it passes the bean to grabPush.
 */
package com.mm.module.speed.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.SpanBuilder
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.speed.model.SpeedPushBean
import app.settings.AppConfig
import res.ColorRes

/**
 * 速配推送列表项vm
 */
class SpeedPushItemVm(viewModel: BaseViewModel, val data: SpeedPushBean) : BaseViewModel3(viewModel) {
    var title = ""
        private set
    val grabCommand: BindingCommand<*> = BindingCommand<Any?> { grabSpeedPush(viewModel, data) }
    val incomeText = LiveCommand<CharSequence>()

    init {
        // A category of exactly "video" selects the video label; any other value, including null,
        // gets the voice label.
        title = data.user_nickname + "发起" + if (data.category == "video") "视频速配" else "语音速配"
        incomeText.setValue(
            SpanBuilder.create().append("收入 ")
                .appendWithColor(
                    "${data.user_rob_chat_coin}${AppConfig.coinName}/分钟",
                    viewModel.getColor(ColorRes.color_primary_text)
                ).build()
        )
    }

    companion object {
        private fun grabSpeedPush(viewModel: BaseViewModel, data: SpeedPushBean) {
            if (viewModel is SpeedGrabVm) {
                viewModel.let {
                    // A null provider compares unequal to true, so the grab still goes ahead.
                    if (viewModel.imProvider?.checkCallStatus(true) == true) {
                        return@grabSpeedPush
                    }
                    it.grabPush(data)
                }
            }
        }
    }
}
