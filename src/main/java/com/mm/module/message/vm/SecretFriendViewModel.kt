/*
 * Row model for a secret-friend list entry. bind copies a SecretFriendModel into observable
 * display fields (online dot, nickname, unread badge, age, gender, auth badges) and keeps the
 * model in friend for the row actions. The companion functions act on a row: chatCommand opens the
 * chat screen with the friend's user info, profileCommand opens the profile, and confirmDelete
 * asks first and then hands the row to the parent view model. bind can be called again to reuse
 * the row for new data.
 */
package com.mm.module.message.vm

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.SecretFriendModel
import res.ColorRes

class SecretFriendViewModel(
    viewModel: BaseViewModel,
    item: SecretFriendModel
) : BaseItemViewModel(viewModel) {

    val onlineVisible = LiveCommand<Int>(GONE)
    val nicknameText = LiveCommand<String>("")
    val nicknameColor = LiveCommand(viewModel.getColor(ColorRes.color_333333))

    val contentText = LiveCommand<String>("")
    val subtitleColor = LiveCommand(viewModel.getColor(ColorRes.color_AAAAAA))
    val timeText = LiveCommand<String>("")
    val unreadText = LiveCommand<String>("")
    val unreadVisible = LiveCommand<Int>(GONE)

    val ageText = LiveCommand<String>("")
    val ageKnown = LiveCommand<Boolean>(true)

    val isFemale = LiveCommand<Boolean>(false)
    val personAuthVisible = MutableLiveData<Int>(GONE)
    val realNameVisible = MutableLiveData<Int>(GONE)

    /**
     * Only bind replaces this, so the companion actions always see the model that was bound last.
     */
    var friend = item
        private set

    init {
        bind(item = item)
    }

    fun bind(item: SecretFriendModel) {
        friend = item
        // online is a string flag; only "Y" shows the dot, and any other value, null included,
        // hides it.
        onlineVisible.setValue(if (item.online == "Y") VISIBLE else GONE)
        // Any isDelete other than 0 shows a fixed deregistered-user label instead of the nickname.
        nicknameText.setValue(if (item.isDelete == 0) item.user_nickname else "用户已注销")
        contentText.setValue(item.content)
        timeText.setValue(UserUtil.formatTime(item.update_time))
        if (item.unread > 0) {
            unreadVisible.setValue(VISIBLE)
            // Counts above 99 are capped for the badge: 150 shows "99+" and 42 shows "42". Zero or
            // a negative count hides the badge.
            if (item.unread > 99) {
                unreadText.setValue("99+")
            } else {
                unreadText.setValue(item.unread.toString())
            }
        } else {
            unreadVisible.setValue(GONE)
        }
        subtitleColor.setValue(ResourceUtil.getColor(ColorRes.color_AAAAAA))
        ageText.setValue("${UserUtil.getAge(item.user_birth)}岁")
        isFemale.setValue(item.user_gender == "female")
        // A vip_status of 1 selects the color_FE1531 nickname colour; any other value restores
        // color_333333, which matters when a row is rebound.
        if (item.vip_status == 1) {
            nicknameColor.update(ResourceUtil.getColor(ColorRes.color_FE1531))
        } else {
            nicknameColor.update(ResourceUtil.getColor(ColorRes.color_333333))
        }
        if (item.isPersonAuth){
            personAuthVisible.setValue(VISIBLE)
        } else personAuthVisible.setValue(GONE)
        if (item.isRealNameAuth){
            realNameVisible.setValue(VISIBLE)
        } else realNameVisible.setValue(GONE)
    }

    companion object {
        fun openChat(friendVm: SecretFriendViewModel) {
            friendVm.unreadText.setValue("")
            // Resets the count stored on the model, so a later bind of this same object shows no
            // badge.
            friendVm.friend.unread = 0
            // Only these six profile fields reach the chat screen, serialized with Gson into the
            // toUserInfo string extra.
            val toInfo = UserInfo(
                friendVm.friend.user_id,
                friendVm.friend.user_birth,
                friendVm.friend.user_nickname,
                friendVm.friend.user_avatar,
                friendVm.friend.user_city,
                friendVm.friend.user_gender
            )
            RouterUtil.build("/module_message/chat/activity")
                .withString("toUserInfo", Gson().toJson(toInfo))
                .launch()
        }

        fun openProfile(friendVm: SecretFriendViewModel) {
            RouterUtil.build("/module_user/userMain/activity")
                .withString("userId", friendVm.friend.user_id)
                .launch()
        }

        fun confirmDelete(friendVm: SecretFriendViewModel, viewModel: BaseViewModel) {
            val activity = ActivityHolder.currentActivity()
            // When there is no current activity, no dialog is shown and nothing is deleted.
            if (activity != null) {
                DialogUtil.stringDialog(
                    activity,
                    "确定从列表中删除密友${friendVm.friend.user_nickname}吗？",
                    "确定",
                    "取消"
                ) {
                    onConfirm {
                        it.dismiss()
                        // Deletion is delegated: if the parent view model does not implement
                        // FriendDeleteHandler, confirming only closes the dialog.
                        if (viewModel is FriendDeleteHandler) {
                            viewModel.onDeleteFriend(friendVm)
                        }
                    }
                    onCancel {
                        it.dismiss()
                    }
                }.show()
            }
        }
    }

    val chatCommand = BindingCommand { openChat(this) }
    val profileCommand = BindingCommand { openProfile(this) }
    val deleteCommand = BindingCommand {
        confirmDelete(this, viewModel)
    }
}
