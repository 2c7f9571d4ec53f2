/*
 * Drives a chat settings screen for one conversation partner. It reads the shared chatSettings
 * held by chatVM and exposes LiveData fields and BindingCommands for the view to bind. init and
 * most commands dereference chatVM.chatSettings with !!, so chatVM must be assigned and its
 * settings loaded before either runs. Each command either posts a MessageCommandEvent on EventBus
 * or subscribes to a ChatApi request wrapped by ioMain. Only the success callback updates the
 * LiveData and the matching chatSettings or chatVM field, so both change together.
 */
package com.mm.module.message.vm

import android.app.Dialog
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import toast.ToastUtil
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.showDialog
import com.mm.lib.common.utils.ioMain
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.dialog.RemarkDialog
import com.mm.module.message.event.MessageCommandEvent
import io.reactivex.rxjava3.functions.Consumer

class ChatSettingViewModel : BaseViewModel() {

    /**
     * Must be set before init or any command runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatVM: ChatSettingsViewModel


    /**
     * init fills this with the reply notes, or with the nickname when the notes are null or empty;
     * submitRemark does not update it.
     */
    val remark = MutableLiveData<String>("")

    val avatar = MutableLiveData<String>("")

    /**
     * init sets one of the two blacklist labels from chatVM.isBlackListed, and only a successful
     * request swaps it.
     */
    val blacklistLabel = MutableLiveData<String>("")

    val topFlag = MutableLiveData<Boolean>(false)

    val hiddenOnline = MutableLiveData<Boolean>(false)

    val openProfileCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity").withString("userId",chatVM.chatSettings!!.user_id).launch()
    }

    /**
     * The dialog's prefilled value is the reply notes, or the nickname when they are empty, and
     * the entered text goes to submitRemark. If no current activity is held, no dialog is shown.
     */
    val setRemarkCommand = BindingCommand {
        val activity = ActivityHolder.getCurrentActivity()
        if(activity != null)
        activity.showDialog(RemarkDialog.newInstance(
            chatVM.chatSettings!!.user_nickname,
            if(chatVM.chatSettings!!.user_chat_dialog_reply_notes.isNotEmpty()) chatVM.chatSettings!!.user_chat_dialog_reply_notes else chatVM.chatSettings!!.user_nickname
        ) { submitRemark(it)  }, "SetRemarkDialog")
        finish()
    }

    val shareUserCommand = BindingCommand {
        // The safe call means nothing happens when chatSettings is null, and saveUserToken is
        // skipped when userProvider is null.
        chatVM.chatSettings?.apply {
            chatVM.userProvider?.saveUserToken(user_id)
        }
    }

    val hiddenOnlineCommand = BindingCommand {
        // A null login value or a false vipFlg() shows the toast instead. For VIP users, the
        // current hiddenOnline value picks the direction: true removes and false adds.
        if(chatVM.appVM?.loginLive?.value?.vipFlg() == true){
            if(hiddenOnline.value == true){
                removeHiddenOnline()
            }else{
                addHiddenOnline()
            }
        }else{
            ToastUtil.show("开通贵族才可使用该功能哦")
        }


    }

    val blacklistCommand = BindingCommand {
        // isBlackListed alone picks the branch: already blacklisted unblocks at once, otherwise a
        // confirmation dialog is shown first.
        if(chatVM.isBlackListed) cancelBlackUser() else showBlacklistDialog()
    }

    fun showBlacklistDialog()
    {
        // Needs a current activity, because the !! throws when none is held.
        DialogUtil.stringContainsTitle(ActivityHolder.getCurrentActivity()!!,
            "确认要将Ta拉黑吗？",
            "拉黑后你将不再收到对方的消息和呼叫，且在好友列表互相看不到对方",
                "确定",
                 "取消"
        ) {
            // Cancelling only dismisses the dialog.
            setCancelAction(DialogDismissAction)
            setConfirmAction { dialog ->
                dialog.dismiss()
                LTLogUtil.userI("blackUser START")
                // On success, isBlackListed becomes true and the label switches to the cancel
                // text, so the next blacklistCommand goes to cancelBlackUser.
                chatVM.chatSettings!!.apply{
                    ioMain(ChatApi.getUserHomePage(user_id))
                        .subscribe({
                            LTLogUtil.userI("blackUser SUCCESS")
                            chatVM.isBlackListed = true
                            blacklistLabel.value = "取消拉黑"
                            ToastUtil.show("拉黑成功")
                        },blackUserErrorHandler)
                }
            }

        }.show()
    }

    /**
     * On success it stores the new notes in chatSettings and broadcasts them, so any EventBus
     * subscriber to CHAT_SET_USER_ALIAS gets the user_id with the alias.
     */
    fun submitRemark(remark: String){
        LTLogUtil.userI("chatSetRemark Start")
        chatVM.chatSettings!!.apply {
            ioMain(ChatApi.setRemark(user_id, remark))
                .subscribe({
                    LTLogUtil.userI("chatSetRemark Success")
                    chatVM.chatSettings!!.user_chat_dialog_reply_notes = remark
                    EventBus.instance.post(MessageCommandEvent(MessageCommandEvent.CHAT_SET_USER_ALIAS,chatVM.chatSettings!!.user_id).apply {
                        // this@apply resolves to the innermost apply, the event, not chatSettings.
                        this@apply.alias = remark
                    })
                    ToastUtil.show("设置成功")
                },setRemarkErrorHandler)
        }
    }



    val toggleTopCommand = BindingCommand {
         chatVM.chatSettings?.apply {
             // The event is posted before the flip, so it names the requested change. For example,
             // with topFlag false it posts TOP_CONVERSATION and then sets top_flg to "Y". No
             // ChatApi request is made here.
             EventBus.instance.post(MessageCommandEvent(if(topFlag.value == true) MessageCommandEvent.CANCEL_TOP_CONVERSATION else MessageCommandEvent.TOP_CONVERSATION,user_id))
             if(topFlag.value == true){
                 topFlag.value = false
                 top_flg = "N"
             }else{
                 topFlag.value = true
                 top_flg = "Y"
             }

             LTLogUtil.msgI("当前置顶状态 --> ${top_flg}")
         }
    }

    /**
     * On success, isBlackListed becomes false and the label goes back to the blacklist text; on
     * failure, only a log line is written.
     */
    fun cancelBlackUser(){
        LTLogUtil.userI("cancelBlackUser START")
        chatVM.chatSettings!!.apply {
            ioMain(ChatApi.getUserTags(user_id))
                .subscribe({
                LTLogUtil.userI("cancelBlackUser SUCCESS")
               chatVM.isBlackListed = false
                    blacklistLabel.value = "拉黑"
                    ToastUtil.show("取消拉黑成功")
                },cancelBlackUserErrorHandler)
        }
    }
    /**
     * Skipped when chatSettings or user_id is null. On success it sets hidden_online to 1,
     * matching init's mapping where 1 means true, and shows unreadMargin.
     */
    fun addHiddenOnline(){
        chatVM.chatSettings?.apply {
            user_id?.let {
                ioMain(ChatApi.addHiddenOnlineUser(it))
                    .subscribe({
                        hiddenOnline.value = true
                        chatVM.unreadMargin.value = View.VISIBLE
                        chatVM.chatSettings?.hidden_online = 1
                        ToastUtil.show("设置成功")
                    },addHiddenOnlineErrorHandler)
            }
        }
    }

    /**
     * Mirrors addHiddenOnline: on success it sets hidden_online to 0, sets hiddenOnline to false
     * and hides unreadMargin with GONE.
     */
    fun removeHiddenOnline(){
        chatVM.chatSettings?.apply {
            user_id?.let {
                ioMain(ChatApi.removeFromPriority(it))
                    .subscribe({
                        hiddenOnline.value = false
                        chatVM.unreadMargin.value = View.GONE
                        chatVM.chatSettings?.hidden_online = 0
                        ToastUtil.show("设置成功")
                    },removeHiddenOnlineErrorHandler)
            }
        }
    }

    override fun init() {
        super.init()
        blacklistLabel.value = if(chatVM.isBlackListed) "取消拉黑" else "拉黑"

        remark.value = if(chatVM.chatSettings!!.user_chat_dialog_reply_notes.isNullOrEmpty()) chatVM.chatSettings!!.user_nickname else chatVM.chatSettings!!.user_chat_dialog_reply_notes

        avatar.value = chatVM.chatSettings!!.user_avatar

        // Only "Y" maps to true, and any other value, including null, maps to false; likewise only
        // hidden_online == 1 counts as hidden.
        topFlag.value = if(chatVM.chatSettings!!.top_flg == "Y") true else false

        hiddenOnline.value = if(chatVM.chatSettings!!.hidden_online == 1) true else false



        LTLogUtil.msgI("当前置顶状态 --> ${chatVM.chatSettings!!.top_flg}")
    }

    /**
     * The error handlers are stateless singletons reused for every subscription. They only log, so
     * the LiveData and chatSettings keep their previous values after a failure.
     */
    object blackUserErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("blackUser ERROR ${it.message}")
        }
    }
    object cancelBlackUserErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("cancelBlackUser ERROR ${it.message}")
        }
    }
    object setRemarkErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("chatSetRemark ERROR ${it.message}")
        }
    }

    object addHiddenOnlineErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("postAddHiddenOnline ERROR ${it.message}")
        }
    }

    object removeHiddenOnlineErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("postRemoveHiddenOnline ERROR ${it.message}")
        }
    }


    /**
     * A shared cancel action for the blacklist dialog that just dismisses it.
     */
    private object DialogDismissAction : (Dialog) -> Unit {
        override fun invoke(it: Dialog) {
            it.dismiss()
        }
    }
}
