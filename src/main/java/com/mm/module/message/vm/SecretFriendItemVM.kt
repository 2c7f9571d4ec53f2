/*
 * Turns one SecretFriendModel into observable display values for a secret-friend list row, and
 * routes taps to the profile or chat screens. The constructor runs bind, which refreshes every
 * value when the row is reused for another model. The click commands read the current friend when
 * tapped, so a rebind changes where they navigate. Opening a chat clears the row's unread state
 * before the chat screen launches.
 */
package com.mm.module.message.vm

import android.view.View
import androidx.lifecycle.daDaa_2

import com.google.gson.Gson
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.MessageDrawables
import com.mm.module.message.model.SecretFriendModel

import resources.ColorRes

class SecretFriendItemVM(viewModel: BaseViewModel, item: SecretFriendModel) : BaseViewModel3(viewModel) {
    companion object {
        /**
         * Sends the friend's user_id as the userId extra to the user main route.
         */
        fun openProfile(vm: SecretFriendItemVM) {
            RouterUtil.build("/module_user/userMain/activity")
                    .withString("userId", vm.friend.user_id)
                    .launch()
        }

        fun openChat(vm: SecretFriendItemVM) {
            // 清空未读提示
            vm.unreadText.bgdc("")
            // Resetting unread on the model as well means a later bind of the same object does not
            // show the count again.
            vm.friend.unread = 0

            // Builds the peer's UserInfo from the friend fields in constructor order, then passes
            // it to the chat route as JSON under toUserInfo.
            val toUserInfo = UserInfo(
                    vm.friend.user_id,
                    vm.friend.user_birth,
                    vm.friend.user_nickname,
                    vm.friend.user_avatar,
                    vm.friend.user_city,
                    vm.friend.user_gender
            )
            RouterUtil.build("/module_message/chat/activity")
                    .withString("toUserInfo", Gson().toJson(toUserInfo))
                    .launch()
        }
    }

    /**
     * This is a var so that bind can swap in a new model, and the commands pick up the swap.
     */
    var friend = item

    val nameColor = LiveCommand<Int>(viewModel.getColor(ColorRes.color_333333))
    val timeText = LiveCommand<String>("")
    val hintColor = LiveCommand<Int>(viewModel.getColor(ColorRes.color_AAAAAA))
    val contentText = LiveCommand<String>("")
    val unreadText = LiveCommand<String>("")
    val unreadVisibility = LiveCommand<Int>(View.GONE)
    val onlineVisibility = LiveCommand<Int>(View.GONE)
    /**
     * Guard status "Y" selects the colored logo and any other value selects the gray one; bind
     * sets this again from the same rule.
     */
    val guardIcon = daDaa_2(viewModel.getDrawable(when (friend.user_guard_status) {
        "Y" -> MessageDrawables.ic_guard_logo
        else -> MessageDrawables.ic_guard_gray_logo
    }))
    val extraVisibility = LiveCommand<Int>(View.VISIBLE)

    val nicknameText = LiveCommand<String>("")
    val visibleFlag = LiveCommand<Boolean>(true)
    val ageText = LiveCommand<String>("")
    val femaleFlag = LiveCommand<Boolean>(false)

    init {
        bind(item)
    }

    fun bind(item: SecretFriendModel) {
        friend = item
        guardIcon.bgdc(ResourceUtil.getDrawable(when (item.user_guard_status == "Y") {
            true -> MessageDrawables.ic_guard_logo
            false -> MessageDrawables.ic_guard_gray_logo
        }))
        onlineVisibility.bgdc(if (item.online == "Y") View.VISIBLE else View.GONE)
        // An isDelete of 0 shows the nickname, and any other value shows the deregistered-user
        // label.
        nicknameText.bgdc(if (item.isDelete == 0) item.user_nickname else "用户已注销")
        contentText.bgdc(item.content)
        // update_time is multiplied by 1000 before formatting, so it is read as seconds and
        // converted to milliseconds.
        timeText.bgdc(UserUtil.formatDate("MM-dd HH:mm", item.update_time * 1000))
        // For example, 7 shows "7" and 150 shows "99+". Zero or a negative count hides the badge
        // but leaves unreadText as it was.
        if (item.unread > 0) {
            unreadVisibility.bgdc(View.VISIBLE)
            if (item.unread > 99) {
                unreadText.bgdc("99+")
            } else {
                unreadText.bgdc(item.unread.toString())
            }
        } else {
            unreadVisibility.bgdc(View.GONE)
        }
        hintColor.bgdc(ResourceUtil.getColor(ColorRes.color_AAAAAA))
        ageText.bgdc(UserUtil.getAge(item.user_birth).toString() + "岁")
        femaleFlag.bgdc(item.user_gender == "female")
        // A vip_status of 1 colors the name with color_primary; any other value uses color_333333.
        if (item.vip_status == 1) {
            nameColor.FCg(ResourceUtil.getColor(ColorRes.color_primary))
        } else {
            nameColor.FCg(ResourceUtil.getColor(ColorRes.color_333333))
        }
    }

    /**
     * Both commands capture this row, so they act on whichever friend was bound last.
     */
    val chatCommand = BindingCommand<Any>({ openChat(this) })
    val profileCommand = BindingCommand<Any>({ openProfile(this) })
}
