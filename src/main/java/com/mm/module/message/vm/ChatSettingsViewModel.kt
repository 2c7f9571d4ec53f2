/*
 * The view model of the chat screen (ChatActivity): the partner the screen opened with (userInfo,
 * the page's toUserInfo) and its chat settings, the keyboard height measured on the screen
 * (boardHeight), and the ban check asked for when the screen opens from a notice. The options
 * dialog (ChatSettingViewModel) reads the block state (the settings' black_flg), the user
 * provider, and sets unreadMargin when the user hides online from the partner. The quick replies
 * (sayHiReply) are loaded when the screen opens; they are the same in every chat.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import api.ChatApi
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.model.ReplyBean
import repository.MessageRepository
import toast.ToastUtil

class ChatSettingsViewModel : ChatPageViewModel() {
    val userInfo: UserInfo? get() = toUserInfo
    val chatSettings: ChatSettingBean? get() = chatSetting
    val boardHeight: Int get() = keyboardHeight
    private var keyboardHeight = 0
    /** false while the quick replies are yet to be loaded for this partner. */
    private var replyLoaded = false
    var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    val unreadMargin = MutableLiveData<Int>()
    var isBlackListed: Boolean
        get() = chatSettings?.black_flg == "Y"
        set(value) {
            chatSettings?.black_flg = if (value) "Y" else "N"
        }

    fun setUserInfo(info: UserInfo?) {
        toUserInfo = info
    }

    fun setChatSettings(setting: ChatSettingBean?) {
        chatSetting = setting
    }

    fun setBoardHeight(height: Int) {
        keyboardHeight = height
    }

    fun setReplyListLoaded(loaded: Boolean) {
        replyLoaded = loaded
    }

    /** Loads the quick replies (message/messageQuickNew) into sayHiReply, unless they are loaded. */
    fun loadReplyList() {
        if (replyLoaded) return
        ChatApi.getCallLogs().subscribe({ replies ->
            sayHiReply.value = replies as ReplyBean
            replyLoaded = true
        }, { error ->
            LTLogUtil.msgE("getQuickReplies --> ERROR ${error.message}")
        })
    }

    /** The title shows the partner's nickname until the settings tell a remark. */
    fun applyDefaultStyle() {
        setTitle(userInfo?.user_nickname ?: "")
    }

    /** A partner the server has banned cannot be chatted with: the screen says so. */
    fun checkUserBan() {
        val userId = userInfo?.user_id ?: return
        MessageRepository.getChatSettings(userId).subscribe({ setting ->
            updateChatSetting(setting)
        }, { error ->
            LTLogUtil.msgE("checkUserBan --> ERROR ${error.message}")
            ToastUtil.show(error.message)
        })
    }
}
