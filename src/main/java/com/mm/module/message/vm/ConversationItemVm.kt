/*
 * Builds the display state for one row of a conversation list from a ConversationBean, and handles
 * that row's profile, chat and delete taps. Every observable field is filled once in the init
 * block, which picks one of three branches: written-off account, forbidden account or normal user.
 * Only the normal branch shows the real avatar, location and last-message text, and the
 * read/delivered receipt. The parent StrangerListVM supplies colors, drawables and the login
 * state. Nothing re-runs the init logic, so changes to the bean after construction do not reach
 * these fields except through the chat command.
 */
package com.mm.module.message.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.just.agentweb.R
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus as EventDispatcher
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.TimeUtil
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.event.MessageCommandEvent
import com.mm.module.message.model.ConversationBean
import res.ColorRes

class ConversationItemVm(
    strangeVm: StrangerListVM,
    conversation: ConversationBean
) : BaseViewModel3(strangeVm) {

    var strangerVm: StrangerListVM = strangeVm
    var isTop: LiveCommand<Boolean> = LiveCommand(false)
    var online: LiveCommand<Boolean> = LiveCommand(false)
    var interactive: LiveCommand<Boolean> = LiveCommand(true)
    var unreadCount: MutableLiveData<Int> = MutableLiveData(0)
    var avatar: LiveCommand<String> = LiveCommand("")
    var nickname: LiveCommand<String> = LiveCommand("")
    /**
     * Casts the shared viewModel to StrangerListVM, as every color and drawable lookup below does,
     * so this item only works under that parent type.
     */
    var nameColor: LiveCommand<Int> = LiveCommand((viewModel as StrangerListVM).getColor(ColorRes.color_main_text))
    var age: LiveCommand<String> = LiveCommand("")
    var female: LiveCommand<Boolean> = LiveCommand(false)
    var ipAddress: LiveCommand<String> = LiveCommand("")
    var lastMessage: LiveCommand<String> = LiveCommand("")
    var updateTime: LiveCommand<String> = LiveCommand("")
    var receiptVisible: LiveCommand<Boolean> = LiveCommand(false)
    var blockedFlag: LiveCommand<Boolean> = LiveCommand(false)
    var forbidFlag: LiveCommand<Boolean> = LiveCommand(false)
    var subtitle: LiveCommand<String> = LiveCommand("")
    var hintColor: LiveCommand<Int> = LiveCommand((viewModel as StrangerListVM).getColor(ColorRes.color_hint_text))
    var backgroundDrawable: LiveCommand<Drawable> = LiveCommand((viewModel as StrangerListVM).getDrawable(ColorRes.white))
    var conversation: ConversationBean = conversation
    var vipVisibility: LiveCommand<Int> = LiveCommand(View.GONE)
    var unreadVisibility: LiveCommand<Int> = LiveCommand(View.VISIBLE)
    var secondaryVisibility: LiveCommand<Int> = LiveCommand(View.GONE)
    var tertiaryVisibility: LiveCommand<Int> = LiveCommand(View.GONE)
    var unreadBadge: LiveCommand<Int> = LiveCommand(View.VISIBLE)
    var receiptText: LiveCommand<String> = LiveCommand("")
    var receiptColor: LiveCommand<Int> = LiveCommand((viewModel as StrangerListVM).getColor(ColorRes.color_green))


    init {
        isTop.value = this.conversation.isTop
        online.value = this.conversation.isOnline
        unreadCount.value = this.conversation.unread
        // The VIP badge follows the logged-in user's VIP flag, not the partner's, and stays GONE
        // whenever any link of the login chain is missing.
        val vm = (viewModel as StrangerListVM).appVM
        val loginLiveData = vm?.loginInfo()
        val loginBean = loginLiveData?.value
        val vis = if (vm == null || loginLiveData == null || loginBean == null) {
            View.GONE
        } else if (loginBean.vipFlg()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        vipVisibility.value = vis
        // A who-viewed-me row ("-1") names the viewer.
        val lookMe = this.conversation.user_chat_dialog_id == "-1"
        nickname.value = if (lookMe) this.conversation.user_member_look_name else this.conversation.user_nickname
        age.value = "${UserUtil.calculateAge(this.conversation.user_birth)}岁"
        female.value = this.conversation.user_gender == "female"
        //账号注销
        if (this.conversation.user_written_off_flg == "Y") {
            lastMessage.value = ""
            nickname.value = "账号已注销"
            if (female.value == true) {
                avatar.value = "https://cdn.example/female1.png"
            } else {
                avatar.value = "https://cdn.example/male1.png"
            }
            interactive.value = false
            //用户被封禁
        } else if (this.conversation.user_login_forbid_flg == "Y") {
            lastMessage.value = "该账号已被封禁，无法和Ta聊天"
            // Only the forbidden branch turns the hint color red, so its warning text stands out
            // from an ordinary last message.
            hintColor.value = (viewModel as StrangerListVM).getColor(ColorRes.color_red)
            if (female.value == true) {
                avatar.value = "https://cdn.example/female1.png"
            } else {
                avatar.value = "https://cdn.example/male1.png"
            }
            interactive.value = false
            //正常用户
        } else {
            avatar.value = if (lookMe) this.conversation.user_member_look_user_avatar else this.conversation.user_avatar
            // View.VISIBLE is 0, so this keeps the unread badge shown for normal users.
            unreadBadge.value = 0
            interactive.value = true
            // The location field keeps its empty default unless the bean has a non-empty address.
            if (!this.conversation.user_ip_address.isNullOrEmpty()) {
                ipAddress.value = this.conversation.user_ip_address
            }
            if (this.conversation.content == "语音速配") {
                // Call records get one of two labels based on the stored login sex, which defaults
                // to 1 when unset. For example, a stored value of 2 selects the second label.
                if (PreferenceUtil.getInt("login_user_sex", 1) == 1) {
                    lastMessage.value = "[语音速配通话]"
                } else {
                    lastMessage.value = "[语音抢聊通话]"
                }
            } else if (this.conversation.content == "视频速配") {
                if (PreferenceUtil.getInt("login_user_sex", 1) == 1) {
                    lastMessage.value = "[视频速配通话]"
                } else {
                    lastMessage.value = "[视频抢聊通话]"
                }
            } else if (this.conversation.content == "收到家族邀请") {
                // Family invites are labelled as sent or received by comparing the last sender
                // with the stored login user id.
                if (this.conversation.last_send_user == PreferenceUtil.getString("login_user_id", "")) {
                    lastMessage.value = "[发送家族邀请]"
                } else {
                    lastMessage.value = "[收到家族邀请]"
                }
            } else {
                lastMessage.value = this.conversation.content
            }

            // The receipt shows only when the logged-in user sent the last message and is a VIP.
            // If the partner's unread field is "1", the label is green; any other value gives the
            // red label.
            if (this.conversation.last_send_user == PreferenceUtil.getString("login_user_id", "")) {
                val vm = (viewModel as StrangerListVM).appVM
                if (vm == null) {
                    receiptVisible.value = false
                } else {
                    val live = vm.loginInfo()
                    if (live == null) {
                        receiptVisible.value = false
                    } else {
                        val user = live.value
                        if (user != null && user.vipFlg()) {
                            receiptVisible.value = true
                            if (this.conversation.user_chat_dialog_to_user_unread == "1") {
                                receiptText.value = "[已读]"
                                receiptColor.value = (viewModel as StrangerListVM).getColor(ColorRes.color_green)
                            } else {
                                receiptText.value = "[送达]"
                                receiptColor.value = (viewModel as StrangerListVM).getColor(ColorRes.color_red)
                            }
                        } else {
                            receiptVisible.value = false
                        }
                    }
                }
            } else {
                receiptVisible.value = false
            }
        }
        // The update time is formatted for every branch, including written-off and forbidden
        // accounts.
        updateTime.value = TimeUtil.formatTime(this.conversation.update_time, AppContext.getContext())

        // Resets the row background and extra visibilities after the branch logic, so these values
        // are the same for every branch.
        backgroundDrawable.value = (viewModel as StrangerListVM).getDrawable(R.color.white)
        unreadVisibility.value = View.VISIBLE
        secondaryVisibility.value = View.GONE
        tertiaryVisibility.value = View.GONE

        // Name color depends on the conversation partner's VIP flag, unlike the badge above, which
        // uses the logged-in user's.
        if (this.conversation.vipFlg()) {
            //是
            nameColor.postValue((viewModel as StrangerListVM).getColor(ColorRes.color_FE1531))
        } else {
            //不是
            nameColor.postValue((viewModel as StrangerListVM).getColor(ColorRes.color_main_text))
        }

    }

    val openProfileCommand =
        BindingCommand<ConversationItemVm> {
            // A dialog id of "-1" makes the tap do nothing, so no profile page opens for such
            // rows.
            if (conversation.user_chat_dialog_id == "-1") {
                return@BindingCommand
            }
            RouterUtil.build("/module_user/userMain/activity")
                .withString("userId", conversation.user_id)
                .launch()
        }

    val openChatCommand =
        BindingCommand<ConversationItemVm> {
            unreadCount.value = 0
            conversation.unread = 0
            // A who-viewed-me row ("-1") has no user to chat with; it opens the visitors page.
            if (conversation.user_chat_dialog_id == "-1") {
                RouterUtil.build("/module_user/whoSee/activity").launch()
                return@BindingCommand
            }
            // The positional order of these six fields must match the UserInfo constructor. The
            // chat screen receives them as JSON under the key "toUserInfo".
            val user = UserInfo(
                conversation.user_id,
                conversation.user_birth,
                conversation.user_nickname,
                conversation.user_avatar,
                conversation.user_city,
                conversation.user_gender
            )
            val userString = Gson().toJson(user)
            RouterUtil.build("/module_message/chat/activity")
                .withString("toUserInfo", userString)
                .launch()
        }

    val deleteCommand =
        BindingCommand<ConversationItemVm> {
            // If no activity is in front, the tap is dropped and no dialog is shown.
            val activity = ActivityHolder.currentActivity() ?: return@BindingCommand
            DialogUtil.stringContainsTitle(
                activity,
                "是否删除该条消息？",
                "该条列表消息以及聊天记录将会被清除",
                "确定",
                "取消"
            ) {
                // Cancel only closes the dialog and leaves the conversation as it is.
                onCancel {
                    it.dismiss()
                }
                // Confirm does not remove the row here. It posts a clear event keyed by user_id,
                // and whoever subscribes to MessageCommandEvent does the clearing.
                onConfirm {
                    EventDispatcher.getInstance().post(
                        MessageCommandEvent(
                            MessageCommandEvent.CLEAR_SINGLE_CONVERSATION,
                            conversation.user_id
                        )
                    )
                    it.dismiss()
                }
            }.show()
        }
}
