/*
 * Backs the in-call room screen: it shows room chat messages, sends text and random-number room
 * messages, and flips the call's camera, screen and video flags held by the call service's view
 * model. `init` first calls `observeLiveData`, which wires observers onto the call view model's
 * LiveData and an event bus stream. It then rebuilds `messageList` from the stored message
 * history. Flag observers turn each flag into an icon drawable. The chat settings observer fills
 * `selfUserInfo`, which every outgoing room message is built from. `unUnit` tears down the event
 * bus subscription.
 */
package com.mm.module.message.vm

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import com.mm.common.data.event.EventManHeartBeatCourtesy
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IGiftProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.RxSubscriptions as RxUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.lib.common.BR
import com.mm.module.message.IMMessageManager
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.msg.MessageObtain
import io.reactivex.rxjava3.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

@SuppressLint("CheckResult")
class CallRoomViewModel : BaseViewModel2() {

    //列表
    val roomMsgKey = ItemBinding.of<Any>(BR.item, MessageLayouts.item_call_room_msg)  //匹配布局
    /**
     * Holds one MessageDiceViewModel per room message, each rendered through roomMsgKey's layout.
     */
    val messageList: ObservableList<Any> = ObservableArrayList()                      //消息列表数据

    //输入框区域
    val sendVisibility = LiveCommand<Int>(View.GONE)                                   //输入框显示隐藏状态
    val inputText = MutableLiveData<String>()                                          //输入框内容
    val cameraIcon  = MutableLiveData<Drawable>()                                      //摄像头图标
    val micIcon  = MutableLiveData<Drawable>()                                      //麦克风图标
    val cameraFacingIcon  = MutableLiveData<Drawable>()                                      //前后摄像头切换图标

    //视频通话心动条
    val cameraFacingVisibility =  LiveCommand(View.GONE)                              //心动条显示与隐藏

    /**
     * Set to true after every change to messageList, so the view can react to it.
     */
    val messageListChanged = LiveCommand<Boolean>()                                          //列表更新
    /**
     * Filled in place by the chat settings observer; until that runs, messages are built from an
     * empty UserInfo.
     */
    var selfUserInfo = UserInfo()                                                      //房内消息使用的用户信息
        private set

    /**
     * Kept so unUnit can unregister and dispose the event bus subscription.
     */
    private var eventDisposable: Disposable? = null

    var userProvider :IUserProvider? = RouterUtil.load(IUserProvider::class.java)
        private set

    private var giftProvider : IGiftProvider? = RouterUtil.load(IGiftProvider::class.java)

    /** The call screen's view model, set by the call room's view. */
    var chatCallViewModel: ChatCallViewModel? = null

    fun getCallViewModel(): ChatCallViewModel? = chatCallViewModel


    //发送文字
    val sendTextCommand = BindingCommand {
        // A null or empty input sends nothing; any non-empty text, including spaces only, is sent.
        inputText.value?.run {
            if (length > 0) {
                // The match call id comes from the call view model's callResult; if that view
                // model or result is absent, the id is null.
                val matchCallId = (getCallViewModel() as ChatCallViewModel?)?.callResult?.match_call_id
                // The API call comes first; the IM message is sent, the input row hidden and the
                // text cleared only on success, while a failure only shows a toast.
                ChatApi.sendCallMessage(this, matchCallId.toString()).subscribe({
                    val message = MessageObtain.createRoomMsg(selfUserInfo, this)
                    IMMessageManager.sendChatMessage(message, selfUserInfo.user_id, "room_chat")
                    sendVisibility.value = View.GONE
                    inputText.value = ""
                },{
                    ToastUtil.show(it.message)
                })
            }
        }
    }
    //关闭通话窗口
    val toggleMicCommand = BindingCommand {
        (getCallViewModel() as ChatCallViewModel?)?.closeFloatWindow()
    }

    //开启礼物框
    val showGiftCommand = BindingCommand {
        updateGiftInfo()
    }
    //房内骰子消息(1-6)
    val toggleCameraCommand = BindingCommand {
        // Sends a room message carrying a random value from 1 to 6 inclusive, with no text.
        val message = MessageObtain.createRoomMsg(selfUserInfo, dice = (1..6).random())
        IMMessageManager.sendChatMessage(message, selfUserInfo.user_id, "room_chat")
    }
    //房内随机数消息(1-3)
    val sendRoomMsgCommand = BindingCommand {
        // A rock-paper-scissors message: the value is drawn from 1 to 3.
        val message = MessageObtain.createRoomMsg(selfUserInfo, mora = (1..3).random())
        IMMessageManager.sendChatMessage(message, selfUserInfo.user_id, "room_chat")
    }
    //摄像头开启或关闭
    val sendRoomMsg2Command = BindingCommand{
        (getCallViewModel() as ChatCallViewModel?)?.callService?.viewModel?.run {
            // Flips cameraOnData, e.g. true becomes false; a null value is left as is. The
            // cameraOnData observer then swaps cameraIcon.
            cameraOnData?.value?.apply {
                cameraOnData?.value = !this
            }
        }
    }

    //麦克风按钮
    val toggleFaceCommand = BindingCommand{
        (getCallViewModel() as ChatCallViewModel?)?.callService?.viewModel?.run {
            // Flips screenShowData; the observer on it then updates micIcon.
            screenShowData?.value?.apply {
                screenShowData?.value = !this
            }
        }
    }
    //切换前后摄像头
    val toggleHeartbeatCommand = BindingCommand{
        (getCallViewModel() as ChatCallViewModel?)?.callService?.viewModel?.let {
            // Flips videoEnabledData; a null value is left untouched.
            it.videoEnabledData?.value?.apply {
                it.videoEnabledData?.value = !this
            }
        }
    }
    //隐藏心动条
    val switchCameraCommand = BindingCommand{
        cameraFacingVisibility.value = View.GONE
    }
    //视频心动条
    //男性用户打开礼物框
    val openGiftPanelCommand = BindingCommand{
        // Opens the gift panel only when the logged-in user's userSex() is 1; otherwise, or with
        // no login info, nothing happens.
        userProvider?.loginInfo?.let {
            if(it.userSex() ==  1){
                LTLogUtil.callI("视频心意条点击，打开普通礼物弹窗" )
                updateGiftInfo()
            }
        }
    }

    //打开礼物弹窗
    private fun updateGiftInfo() {
        // Builds a fresh UserInfo for the call peer from the call view model's userId and chat
        // settings, so the panel targets the other party, not selfUserInfo.
        val userInfo = UserInfo()
        userInfo.user_id = (getCallViewModel() as ChatCallViewModel?)?.userId
        //昵称、头像
        userInfo.user_nickname = (getCallViewModel() as ChatCallViewModel?)?.chatSettingsData?.value?.user_nickname
        userInfo.user_avatar = (getCallViewModel() as ChatCallViewModel?)?.chatSettingsData?.value?.user_avatar
        //是否开启画像礼物相关
        giftProvider?.showGiftPanel(userInfo,
            ((getCallViewModel() as ChatCallViewModel?)?.chatSettingsData?.value?.open_figure_gift_flg) == "Y",
            (getCallViewModel() as ChatCallViewModel?)?.intimacy?.toInt() ?: 0)
    }

    //视频心动条文字
    val courtesyText = MutableLiveData("")

    fun observeLiveData() {
        (getCallViewModel() as ChatCallViewModel?)?.run {
            //房内消息
            callService?.viewModel?.chatMessageData?.observe(this@CallRoomViewModel.lifecycleOwner!!) {
                // Each emitted message is appended to the end; the list is never trimmed here.
                messageList.add(MessageDiceViewModel(this@CallRoomViewModel,it))
                messageListChanged.value = true
            }
            //聊天设置
            chatSettingsData?.observe(this@CallRoomViewModel.lifecycleOwner!!){
                // Copies id, nickname and avatar from the settings into selfUserInfo, which later
                // room messages are built from.
                this@CallRoomViewModel.selfUserInfo.run {
                    user_id = it.user_id
                    user_nickname = it.user_nickname
                    user_avatar = it.user_avatar
                }
                //女性被呼叫的时候展示给女性自己看的文案
                if (it.heartbeat_courtesy_video_desc.isNotBlank() && userProvider?.loginInfo?.userSex() == 2) {
                    callResult?.call_in_type?.run {
                        if(this == "invite_call" || this == "private"){
                            cameraFacingVisibility.value = View.VISIBLE
                            courtesyText.value = it.heartbeat_courtesy_video_desc
                        }
                    }
                }//男性被呼叫的时候展示给男性的文案
                else if(it.heartbeat_courtesy_video_man_desc.isNotBlank() && userProvider?.loginInfo?.userSex() == 1){
                    callResult?.call_in_type?.run {
                        if(this == "invite_call" || this == "private"){
                            cameraFacingVisibility.value = View.VISIBLE
                            courtesyText.value = it.heartbeat_courtesy_video_man_desc
                        }
                    }
                }
            }
            //是否关闭摄像头&&更新
            callService?.viewModel?.cameraOnData?.observe(this@CallRoomViewModel.lifecycleOwner!!){  cameraOn->
                cameraIcon.value  = this@CallRoomViewModel.getDrawable(if(cameraOn){  MessageDrawables.msg_bottom_open_camera}else  MessageDrawables.msg_bottom_close_camera)
            }
            // Maps screenShow true to the open-mic drawable and false to the closed one.
            callService?.viewModel?.screenShowData?.observe(this@CallRoomViewModel.lifecycleOwner!!){ screenShow->
                micIcon.value = this@CallRoomViewModel.getDrawable(if(screenShow){ MessageDrawables.msg_bottom_open_mic}else  MessageDrawables.msg_bottom_close_mic)
            }
            //两种状态使用同一图标
            callService?.viewModel?.videoEnabledData?.observe(this@CallRoomViewModel.lifecycleOwner!!){ videoEnabled->
                cameraFacingIcon.value  = this@CallRoomViewModel.getDrawable(if(videoEnabled){ MessageDrawables.ic_call_room_camera_facing}else  MessageDrawables.ic_call_room_camera_facing)
            }
        }
        //监听男生心动条条件变化
        eventDisposable = EventBus.getDefault().toObservable(EventManHeartBeatCourtesy::class.java)
            .subscribe {
                // Events of any other type are ignored; a match shows the bar and uses the event's
                // content as its text.
                if(it.type == "heartbeat_courtesy_man_video"){
                    this@CallRoomViewModel.cameraFacingVisibility.value = View.VISIBLE
                    this@CallRoomViewModel.courtesyText.value = it.content
                }
            }
        // Also registered with RxUtil; unUnit removes it there before disposing it.
        RxUtil.addDisposable(eventDisposable)

    }

    /**
     * Observers are attached before the history is loaded; the clear below drops anything a new
     * observer appended on registration before the list is rebuilt.
     */
    override fun init() {
        super.init()
        observeLiveData()
        (getCallViewModel() as ChatCallViewModel?)?.callService?.viewModel?.chatMessages?.let {
            // Runs only when chatMessages is non-null; otherwise the list keeps whatever the
            // observers added.
            messageList.clear()
            it.forEach {
                messageList.add(MessageDiceViewModel(this,it))
            }
            messageListChanged.value = true
        }
    }

    /**
     * Removes the subscription from RxUtil, disposes it, then nulls it, so a second call finds
     * nothing to dispose.
     */
    override fun unUnit() {
        super.unUnit()
        RxUtil.removeDisposable(eventDisposable)
        eventDisposable?.dispose()
        eventDisposable = null
    }
}
