/*
 * The page of a one-to-one chat (the chat screen's own view model is one): the partner
 * (toUserInfo), the intimacy with them and its text, the chat settings the server gives for the
 * pair (chatSetting, also as chatSettingData), and the quick replies (sayHiReply: the greetings,
 * configReplyList: the user's own). The rows of the chat (ChatViewModel) read it as their parent.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.UserInfo
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.model.ConfigReplyBean
import com.mm.module.message.model.ReplyBean

open class ChatPageViewModel : BaseViewModel() {
    var toUserInfo: UserInfo? = null
    var intimacy: Double = 0.0
    val intimacyText = MutableLiveData("")
    var chatSetting: ChatSettingBean? = null
    val chatSettingData = MutableLiveData<ChatSettingBean>()
    val sayHiReply = MutableLiveData<ReplyBean>()
    val configReplyList = MutableLiveData<List<ConfigReplyBean>>()
    /** true once the first page of the chat history has been shown. */
    val firstPageLoaded = MutableLiveData(false)

    fun updateChatSetting(setting: ChatSettingBean) {
        chatSetting = setting
        chatSettingData.value = setting
    }

    fun onFirstPageLoaded() {
        firstPageLoaded.value = true
    }

    /** The short label (">>") for the next-unread button, for narrow screens. */
    fun useShortUnreadLabel(): Boolean = false
}
