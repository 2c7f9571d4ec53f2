/*
 * Item view model for a notice-center message. It turns the chat bean's list of "last" segments
 * into one styled span and routes clicks by a type string. Segments carrying matchingArr get a
 * clickable span for each non-empty matching. A single matching of a call or member type becomes
 * plain text instead: matchingText, the icon, clickType and visibility are set so the layout can
 * show a separate action, and clickCommand dispatches it. Any other matching becomes a clickable
 * span.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.launch
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.settings.H5Urls
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder as SpanUtils
import com.mm.module.message.vm.ChatViewModel as ChatFragmentVM
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageDrawables
import com.mm.module.message.msg.MessageObtain
import res.ColorRes
import toast.ToastUtil

/**
 * 通知中心
 */
class NoticeItemVM(vm: BaseViewModel, chatBean: ChatBean) : ChatBaseViewModel(vm, chatBean) {
    var content = SpannableStringBuilder("")
    val iconDrawable = LiveCommand<Drawable>()
    val matchingText = LiveCommand<String>()
    private val clickType = LiveCommand<String>()
    val visibility = MutableLiveData(View.GONE)
    override fun getMessageType(): String = MessageObtain.TYPE_NOTICE

    init {
        messageContent.setValue(this.chatBean.content)

        // Takes from_user_last when the message was sent by self, and to_user_last otherwise.
        val fromUserLast = if (isFromSelf()) this.chatBean.from_user_last else this.chatBean.to_user_last
        // When the chosen list is empty, content stays the empty builder and only messageContent
        // carries the text.
        if (fromUserLast.isNotEmpty()) {
            val spanBuilder = SpanUtils.getBuilder()
            fromUserLast.forEach { last ->
                if (!last.matchingArr.isNullOrEmpty()) {
                    spanBuilder.append(last.content)
                    last.matchingArr.forEach { matchingItem ->
                        if (!matchingItem.matching.isNullOrEmpty()) {
                            spanBuilder.appendClickable(
                                matchingItem.matching,
                                vm.getColor(ColorRes.color_primary_text)
                            ) {
                                dispatchClick(matchingItem.clickType, matchingItem.clickValue)
                            }
                        }
                    }
                } else {
                    if (!last.matching.isNullOrEmpty()) {
                        if (last.clickType == "user_private_video_call" ||
                            last.clickType == "user_private_voice_call" ||
                            last.clickType == "user_member"
                        ) {
                            // Removes the two call-prompt phrases from the content. The matching
                            // text is then appended as plain, non-clickable text.
                            spanBuilder.append(last.content.replace("发起视频通话", "").replace("发起语音通话", ""))
                            matchingText.setValue(last.matching)
                            // The video type gets the video icon and the voice type gets the voice
                            // icon. user_member gets no icon.
                            if (last.clickType != "user_member") {
                                iconDrawable.setValue(
                                    vm.getDrawable(
                                        if (last.clickType == "user_private_video_call")
                                            MessageDrawables.ic_black_video
                                        else
                                            MessageDrawables.ic_black_voice
                                    )
                                )
                            }

                            spanBuilder.appendPlain(last.matching)
                            // This stored type is what clickCommand later dispatches, with an
                            // empty value. If several segments qualify, the last one wins.
                            clickType.setValue(last.clickType)
                            visibility.setValue(View.VISIBLE)
                        } else {
                            spanBuilder.append(last.content)
                            spanBuilder.appendClickable(
                                last.matching,
                                vm.getColor(ColorRes.color_primary_text)
                            ) {
                                dispatchClick(last.clickType, last.clickValue)
                            }
                        }
                    } else {
                        spanBuilder.append(last.content)
                    }
                }
            }
            // Falls back to the raw chat content when the builder returns null.
            content = spanBuilder.build() ?: SpannableStringBuilder(this.chatBean.content)
        }
    }

    /**
     * A null clickType becomes an empty string, which matches no branch, so the click does
     * nothing.
     */
    val clickCommand = BindingCommand { dispatchClick(clickType.value ?: "", "") }

    private fun dispatchClick(type: String, value: String) {
        // Type strings that match no branch are ignored silently.
        when (type) {
            "user_private_video_call" -> {
                // Both call types act only when the owning view model is a ChatFragmentVM.
                // Otherwise they do nothing.
                if (vm is ChatFragmentVM) {
                    vm.videoCallCommand.execute()
                }
            }

            "user_private_voice_call" -> {
                if (vm is ChatFragmentVM) {
                    vm.voiceCallCommand.execute()
                }
            }

            "url" -> {
                // The url type passes the click value as loadUrl, while customer uses the
                // WEB_ENTER_URL key instead.
                RouterUtil.build("/module_user/webEvents/activity")
                    .withString("loadUrl", value)
                    .launch()
            }

            "path" -> {
                // The path type parses the value as a Uri and routes to it directly.
                val uri = Uri.parse(value)
                val build = RouterUtil.build(uri)
                build.launch()
            }

            "photo" -> {
                RouterUtil.build("/module_user/personPhoto/activity")
                    .launch()
            }

            "user_member" -> {
                // A missing appVM or missing login data counts as not VIP. Non-VIP users are sent
                // to the VIP center only from a ChatFragmentVM.
                if (vm.appVM?.loginBeanData?.value?.vipFlg() == true) {
                    ToastUtil.showToast("已开通贵族")
                } else {
                    if (vm is ChatFragmentVM) {
                        RouterUtil.build("/vipCenter/activity")
                            .launch()
                    }
                }
            }

            "user_real_certification_flg" -> {
                RouterUtil.build("/module_user/authCenter/activity")
                    .launch()
            }

            "customer" -> {
                // Ignores the click value and always opens the help-center URL.
                RouterUtil.build("/module_user/webEvents/activity")
                    .withString("WEB_ENTER_URL", H5Urls.helpCenterUrl)
                    .launch()
            }
        }
    }
}
