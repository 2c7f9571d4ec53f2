/*
 * Backs the reply-topic invitation chat item. At construction, isFromSelf chooses the prompt and
 * the invite visibility, so the sender sees a waiting note and only the receiver sees the invite.
 * Accepting first checks expiry, then requests ChatApi.getCommonFriends for the sender, and on
 * success AcceptSuccessHandler sends the reply.
 */
package com.mm.module.message.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

/**
 * 真心话回复VM
 */
class SincereWordsReplyViewModel(
    vm: BaseViewModel,
    chatBean: ChatBean
) : ChatBaseViewModel(vm, chatBean) {

    // 提示文本
    val promptText = MutableLiveData<String>("")
    
    // 邀请状态可见性
    val inviteVisibility = MutableLiveData<Int>(View.GONE)
    
    // 接受命令
    val acceptCommand = BindingCommand {
        // 检查是否过期
        if (!UserUtil.isWithin(this.chatBean.mora_sincere_words_expiration_time * 1000, 1)) {
            // The invitation counts as expired when UserUtil.isWithin returns false for the
            // expiration time times 1000 and 1, and nothing is requested then.
            ToastUtil.showShort("已过期")
            return@BindingCommand
        }
        
        // 接受Mora真心话
        if (vm is ChatViewModel) {
            LTLogUtil.msgI("acceptMoraSincereWords --> Start")
            // This only runs when the wrapped vm is a ChatViewModel; otherwise accepting does
            // nothing.
            applySchedulers(ChatApi.getCommonFriends(this.chatBean.fromUser.user_id))
                .subscribe(AcceptSuccessHandler(this), AcceptErrorHandler)
        }
    }
    
    init {
        // 初始化提示文本
        promptText.setValue(if (isFromSelf()) {
            "已向对方发起猜拳邀请，等待对方确认"
        } else {
            "TA向你发来【猜拳真心话】邀请"
        })
        
        // 设置邀请可见性
        inviteVisibility.setValue(if (!isFromSelf()) {
            View.VISIBLE
        } else {
            View.GONE
        })
    }
    
    /**
     * 从1..3中随机取两个数字
     */
    fun generateRandomNumbers(): IntArray {
        val range = 1..3
        val shuffledList = range.shuffled()
        // Shuffling before taking two keeps the numbers distinct, so [2, 3, 1] yields 2 and 3.
        return intArrayOf(shuffledList[0], shuffledList[1])
    }
    
    override fun layoutName(): String {
        return "item_chat_reply_topic_send"
    }
}
