/*
 * Models a chat card announcing unlocked calling. The constructor picks the title and text from
 * cardType, and two commands act on the owning ChatViewModel to start a call or remove the card.
 * Unmatched card types keep an empty title and the passed content.
 */
package com.mm.module.message.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.msg.MessageObtain

//电话开通卡片消息
class CallCardVM(vm: BaseViewModel, chatBean: ChatBean, content: String, cardType: String, number: String, var callId: Long) : ChatBaseViewModel(vm, chatBean) {
    @JvmField var title = ""
    var content = content
    val visibility = MutableLiveData(0)
    var buttonText = MutableLiveData("立即拨打")
    val actionCommand: BindingCommand<Any?>
    val closeCommand: BindingCommand<Any?>

    init {

        // For "private_call_coupons", visibility becomes View.GONE and the button text changes, so
        // a number of "3" gives text offering three free video coupons.
        when (cardType) {
            "video" -> {
                title = "视频通话已解锁"
                this.content = "恭喜你们解锁了视频通话！视频聊天更能拉近你们的距离哦~"
            }
            "voice" -> {
                title = "语音通话已解锁"
                this.content = "恭喜你们解锁了语音通话！语音聊天更能拉近你们的距离哦~"
            }
            "private_call_coupons"->{
                visibility.setValue(View.GONE)
                buttonText.setValue("立即体验")
                title = "视频体验劵"
                this.content = "恭喜您，解锁视频通话权限，平台赠送您${number}张视频免费体验券，快去试试吧～"
            }

        }

        // Nothing happens unless vm is a ChatViewModel. "voice" starts a voice call, and every
        // other type, coupons included, starts a video call.
        actionCommand = BindingCommand {
            if (vm is ChatViewModel)
            if (cardType == "voice") {
                vm.voiceCallCommand.execute()
            } else {
                vm.videoCallCommand.execute()
            }
        }

        // Drops this card from the message list and removes the conversation keyed by callId as
        // text, so callId 42 gives "42".
        closeCommand = BindingCommand {
            if (vm is ChatViewModel) {
                vm.messageList.remove(this)
                vm.removeConversation(this.callId.toString())
            }
        }

    }

    override fun getMessageType(): String {
        return MessageObtain.TYPE_CARD
    }
}
