/*
 * The view model of the guard combo dialog: the chat settings of the user to guard, the two guards
 * they price (video and voice, the calls' prices under a guard, a guard_category each), the pay
 * type (支付宝 or 微信, as the recharge page offers them) and the buy, which places the guard order
 * for the chat partner through IPayProvider.loadRechargeCenter.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.provider.IPayProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.ChatSettingBean

class WatchComboViewModel : BaseViewModel() {
    var chatSettings: ChatSettingBean? = null
        private set

    val videoGuardText = MutableLiveData("")
    val voiceGuardText = MutableLiveData("")
    /** The chosen guard's guard_category, and the pay type by the recharge page's names. */
    val guardCategory = MutableLiveData(CallVm.videoType())
    val payType = MutableLiveData("ali_pay_type")

    val videoGuardCommand = BindingCommand { guardCategory.value = CallVm.videoType() }
    val voiceGuardCommand = BindingCommand { guardCategory.value = CallVm.voiceType() }
    val aliPayCommand = BindingCommand { payType.value = "ali_pay_type" }
    val wechatPayCommand = BindingCommand { payType.value = "wechat_pay_type" }
    val buyCommand = BindingCommand { buy() }

    fun setChatSettings(settings: ChatSettingBean) {
        chatSettings = settings
        videoGuardText.value = "视频守护  ${settings.pay_user_guard_video_price}金币/分钟"
        voiceGuardText.value = "语音守护  ${settings.pay_user_guard_voice_price}金币/分钟"
    }

    /** The pay channels' categories come from the server's base configuration. */
    private fun buy() {
        val settings = chatSettings ?: return
        val activity = ActivityHolder.getTopActivity() ?: return
        val config = GsonUtils.getBaseConfig()
        RouterUtil.load<IPayProvider?>(IPayProvider::class.java)?.loadRechargeCenter(
            activity, payType.value ?: "ali_pay_type", settings.user_id, guardCategory.value ?: CallVm.videoType(),
            config.wx_available_pay_category, config.zfb_available_pay_category
        )
    }
}
