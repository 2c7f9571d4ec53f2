/*
 * Hosts a one-to-one chat screen. It parses the chat partner from a JSON extra, binds it to the
 * view model, loads the avatar and places a router-built chat fragment into the container.
 * initData and onNewIntent both run handleIntent, which records the partner id on appVm and may
 * forward to the call screen when a call notification sent in the last minute opened this screen.
 * A layout listener measures the soft keyboard once, passes its height to the view model and
 * removes itself. releaseResources also removes that listener and clears the stored chat user id.
 */
package com.mm.module.message.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import com.mm.module.message.MessageLayouts
import com.mm.module.message.MessageViewIds
import com.mm.module.message.dialog.UserOptionsDialog
import com.mm.module.message.vm.ChatSettingsViewModel
import com.tencent.bugly.crashreport.CrashReport
import databinding.ActivityChatBinding
import image.ImageLoader
import chatinput.InputMode
import com.mm.lib.base.utils.launch
import res.ColorRes

@Route(path = "/module_message/chat/activity")
class ChatActivity : BaseActivity<ChatSettingsViewModel>() {

    /**
     * JSON of the chat partner. Route injection fills it, and initData overwrites it with the raw
     * intent extra whenever that extra is non-empty.
     */
    @JvmField
    @Autowired
    var toUserInfo: String = ""
    private var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    private var messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)


    override fun releaseResources() {
        removeKeyboardListener()
        appVm?.chatUserId?.value = ""
    }

    /**
     * Visible frame height from the first measurement, where 0 means no baseline yet. Any later,
     * different height is taken as the keyboard being open.
     */
    private var lastWindowHeight = 0

    /**
     * 监听虚拟键盘是否呼出
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardState() }
    /**
     * The keyboard height is the drop in visible height. For example, a 2000 px baseline and a
     * later 1200 px frame give setBoardHeight(800), and the listener is then removed, so each
     * registration measures only once.
     */
    private fun checkKeyboardState() {
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = r.height()
        if (lastWindowHeight == 0) {
            lastWindowHeight = screenHeight
            LTLogUtil.d("  isOpen=false  height=$screenHeight")
        } else if (lastWindowHeight != screenHeight) {
            LTLogUtil.d("  isOpen=true  height=${lastWindowHeight}")
            vm.setBoardHeight(lastWindowHeight - screenHeight)
            removeKeyboardListener()
        }
    }

    /**
     * This runs both after a successful measurement and from releaseResources, so it can run when
     * the listener is already gone.
     */
    private fun removeKeyboardListener() {
        val decorView: View? = window?.decorView
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * While the emoticon panel is showing, back only switches to text input. In any other input
     * mode it falls through to the default back handling.
     */
    override fun handleBack() {
        if (chatFragment.inputMode == InputMode.EmoticonMode) {
            chatFragment.showTextInputMode()
        } else {
            super.handleBack()
        }
    }


    override fun getViewModelClass(): Class<ChatSettingsViewModel> {
        return ChatSettingsViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.activity_chat
    }

    private lateinit var binding: ActivityChatBinding
    private lateinit var fragmentManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    private lateinit var chatFragment: ChatFragment


    /**
     * handleIntent and the avatar load both read vm.userInfo, so setUserInfo must run before them.
     * The keyboard listener is added last, after the fragment transaction.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = getBinding() as ActivityChatBinding
        setEnabled(false)
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(true)
                .statusBarColor(ColorRes.white)
                .init()
        if (!intent.getStringExtra("toUserInfo").isNullOrEmpty()) toUserInfo = intent.getStringExtra("toUserInfo").toString()
        val userInfo = Gson().fromJson(toUserInfo, UserInfo::class.java)
        vm.setUserInfo(userInfo)                    // 绑定用户信息
        // A fresh screen starts with the reply list marked not loaded. onNewIntent sets it to
        // loaded only when the partner changes.
        vm.setReplyListLoaded(false)
        vm.loadReplyList()

        handleIntent(intent)

        vm.applyDefaultStyle()

        // 设置头像
        ImageLoader.loadAvatar(binding.ivAvatar, vm.userInfo?.user_avatar)
        // The options dialog reads the chat settings, so it opens once they are loaded.
        binding.tvMore.setOnClickListener { if (vm.chatSettings != null) UserOptionsDialog(vm).show(supportFragmentManager, "UserOptionsDialog") }

        fragmentManager = supportFragmentManager
        // The route is resolved by path and cast, so it must produce a ChatFragment or the cast
        // throws ClassCastException.
        chatFragment = RouterUtil.build("/module_message/chat/fragment")
                .launch() as ChatFragment
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(MessageViewIds.container, chatFragment)
        fragmentTransaction.commit()

        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * This records the partner id on appVm and runs the ban check when checkForbid is true. It may
     * open the call screen only if sendTime falls within the last 60 seconds. A missing sendTime
     * defaults to 0, which makes the elapsed time huge, so the call branch is skipped.
     */
    private fun handleIntent(intent: Intent) {
        val mid = vm.userInfo?.user_id
        val nickName = vm.userInfo?.user_nickname
        LTLogUtil.msgI("当前进入私聊用户 --> UserId=$mid nickName=$nickName")

        appVm.chatUserId?.value = vm.userInfo?.user_id
        CrashReport.setUserSceneTag(this, 235752)
        // 是否来自对方的麦位呼叫通知
        val sendTime: Long = intent.getLongExtra("sendTime", 0)
        val resultJson = intent.getStringExtra("callResult")
        val callResultBean = Gson().fromJson(resultJson, CallResultBean::class.java)
        if (intent.getBooleanExtra("checkForbid", false)) vm.checkUserBan()
        // For example, a notification sent 30 000 ms ago passes this check and one sent 90 000 ms
        // ago does not. Three guards then stop the jump: an active call reported by the message
        // provider, a CallActivity already in front, or the enter_mic_ing preference being set.
        if ((System.currentTimeMillis() - sendTime) < 60 * 1000) {
            val mid = vm?.userInfo?.user_id
            LTLogUtil.callI("Receiver RTC Notification --> Enter Mic$mid")
            if (messageProvider?.checkCallStatus(true) == true) {
                return
            }
            if (ActivityHolder.getCurrentActivity() is CallActivity) {
                LTLogUtil.callE("当前存在通话，无法进入通话页面 --> Return")
                return
            }
            if (PreferenceUtil.getBoolean("enter_mic_ing", false)) {
                LTLogUtil.callE("当前正在准备进入通话页面 --> Return")
                return
            }
            // Opens the call screen with the parsed call result and the sender's user id, marking
            // the entry as coming from a private chat page.
            RouterUtil.build("/module_message/call/activity")
                    .greenChannel()
                    .withString("mic_enter_page", "mic_enter_page_chat")
                    .withString("mic_enter_type", "mic_enter_private")
                    .withString("rtcType", intent.getStringExtra("rtcType"))
                    .withString("toUserId", callResultBean.sender_match_user.user_id.toString())
                    .withObject("callResult", callResultBean).launch()
            return
        }
    }

    /**
     * If the new intent names a different partner, the reply list is marked loaded; otherwise that
     * flag keeps its state. After that, even when intent is null, the settings are cleared, the
     * style and avatar are applied again and a new chat fragment is built and placed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val userInfo = Gson().fromJson(intent.getStringExtra("toUserInfo"), UserInfo::class.java)
            if (vm.userInfo?.user_id != userInfo.user_id) {
                vm.setReplyListLoaded(true)
            }
            vm.setUserInfo(userInfo)                    // 绑定用户信息
            handleIntent(intent)
        }
        vm.setChatSettings(null)
        vm.applyDefaultStyle()
        ImageLoader.loadAvatar(binding.ivAvatar, vm.userInfo?.user_avatar)        // 设置头像
        fragmentManager = supportFragmentManager
        chatFragment = RouterUtil.build("/module_message/chat/fragment")
                .launch() as ChatFragment
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(MessageViewIds.container, chatFragment)
        fragmentTransaction.commit()
    }
}
