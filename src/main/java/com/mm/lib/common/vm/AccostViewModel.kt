/*
 * Backs an accost button (icon, label, visibility) bound to another user's profile data, and runs
 * the whole accost flow when it is tapped. initProbe must be called first: it stores the target
 * user's fields and the source page, and sets the button mode through updateButtonState. A click
 * goes to onAccostClick. In chat mode it only opens the chat screen. Otherwise it runs a server
 * pre-check, then a lookup of the user's custom greeting lists, then either sends a custom
 * greeting or fetches default content in requestAccostContent. Every successful send switches the
 * button to chat mode and calls finishAccost.
 */
package com.mm.lib.common.vm

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.settings.UserStateKeys
import toast.ToastUtil
import androidx.core.content.ContextCompat as DrawableUtil
import com.google.gson.Gson
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.model.ConfigBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.dialog.CommonDialog.CommonDialogBuilder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.GsonUtils
import res.DrawableRes
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shares state with the wrapped BaseViewModel through BaseViewModel3. All the profile fields below
 * default to empty strings until initProbe overwrites them.
 */
open class AccostViewModel(viewModel: BaseViewModel) : BaseViewModel3(viewModel) {
    /** 打招呼 图标 */
    val icon: ObservableField<Drawable> =
        ObservableField(DrawableUtil.getDrawable(AppContext.getAppContext(), DrawableRes.ic_hello_word))

    /** 打招呼文案 */
    val text = ObservableField("搭讪")

    /** 打招呼按钮来源 */
    var source = ""

    /** 搭讪完成后传给消息模块的开关 */
    var probeVisible = false

    /** 按钮可见可不见 */
    val visibility = MutableLiveData(View.VISIBLE)

    /** 点击事件 */
    var clickCommand: BindingCommand<Nothing?> = BindingCommand { onAccostClick(this) }

    /** 获取是否私信模式 用于按钮的显示 */
    var chatMode = MutableLiveData(false)

    /** 用户id 用于搭讪点击的必要的参数 */
    var userId = ""

    /** 用户生日 用于搭讪点击的必要的参数 */
    var userBirth = ""

    /** 用户头像 用于搭讪点击的必要的参数 */
    var iconUrl = ""

    /** 用户昵称 用于搭讪点击的必要的参数 */
    var nickName = ""

    /** 用户所在城市 用于搭讪点击的必要的参数 */
    var city = ""

    /** 用户性别 用于搭讪点击的必要的参数 */
    var gender = ""

    /** 用户权益 用于搭讪点击的必要的参数 */
    var memberFlag = ""

    /**
     * Both providers are nullable, and every use goes through a safe call, so when a provider is
     * absent the step that needs it is skipped without error.
     */
    val userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    val messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)

    /** 更新按钮状态 */
    open fun updateButtonState(isChatMode: Boolean) {
        // chatMode is set before the label and icon because onAccostClick reads chatMode.value to
        // choose between opening the chat and running the accost flow.
        chatMode.value = isChatMode
        if (isChatMode) {
            text.set("私信")
            icon.set(AppHelper.getDrawable(DrawableRes.ic_chat_msg))
        } else {
            text.set("搭讪")
            icon.set(AppHelper.getDrawable(DrawableRes.ic_hello_word))
        }
    }

    /**
     * 绑定用户参数
     *
     * @param isLoggedIn  是否聊天模式
     * @param showAccost  是否显示搭讪按钮
     */
    fun initProbe(
        isLoggedIn: Boolean,
        userId: String,
        userBirth: String,
        iconUrl: String,
        nickName: String,
        city: String = "",
        gender: String,
        memberType: String? = "",
        showAccost: Boolean = true,
        location: String = "home_page"
    ) {
        this.userId = userId
        this.userBirth = userBirth
        this.iconUrl = iconUrl
        this.nickName = nickName
        this.city = city
        this.gender = gender
        // A null memberType is stored as an empty string, so memberFlag is never null when copied
        // into UserInfo.
        memberFlag = memberType ?: ""
        source = location
        // The isLoggedIn argument is used as the chat-mode flag: true gives the "私信" label and
        // chat icon, false gives "搭讪".
        updateButtonState(isLoggedIn)
        // The button is hidden when the target is the stored login_user_id or when showAccost is
        // false. For example, on one's own profile userId matches the stored id, so visibility
        // becomes GONE.
        visibility.value = (if (userId != PreferenceUtil.getString("login_user_id", "") && showAccost) View.VISIBLE else View.GONE)
    }

    companion object {
        /**
         * Lives in the companion and takes the instance explicitly; clickCommand passes its own
         * view model as dc.
         */
        private fun onAccostClick(dc: AccostViewModel) {
            // An empty userId means initProbe was never called with real data, so the click is
            // only logged and ignored.
            if (dc.userId.isEmpty()) {
                LTLogUtil.msgE("userId isEmpty --> Return")
                return
            }

            // 同性拦截
            if (dc.gender == "female" && PreferenceUtil.getInt("login_user_sex", 1) == 2) {
                ToastUtil.show("同性之间暂不可进行搭讪~")
                return
            } else if (dc.gender == "male" && PreferenceUtil.getInt("login_user_sex", 1) == 1) {
                ToastUtil.show("同性之间暂不可进行搭讪~")
                return
            }

            // The member flag is not a constructor argument and is set separately after the
            // UserInfo is built.
            val userInfo = UserInfo(dc.userId, dc.userBirth, dc.nickName, dc.iconUrl, dc.city, dc.gender)
            userInfo.user_member_flg = dc.memberFlag
            // In chat mode the UserInfo is serialised with Gson into the "toUserInfo" extra, with
            // no tracking and no card deduction. Otherwise a click event is recorded for the five
            // known sources, and any other source records nothing.
            if (dc.chatMode.value == true) {
                RouterUtil.build("/module_message/chat/activity")
                    .withString("toUserInfo", Gson().toJson(userInfo))
                    .launch()
            } else {
                // 行为采集：搭讪点击
                when (dc.source) {
                    "search" -> BehaviorReporter.instance.trackSearchAccostClick(dc.userId)
                    "user_page" -> BehaviorReporter.instance.trackProfileAccostClick(dc.userId)
                    "feed_detail" -> BehaviorReporter.instance.trackFeedDetailAccostClick(dc.userId)
                    "home_page" -> BehaviorReporter.instance.trackHomeAccostClick(dc.userId)
                    "dynamic" -> BehaviorReporter.instance.trackFeedAccostClick(dc.userId)
                }

                // 检查是否登录
                if (dc.userProvider?.isLoggedIn() == true) {
                    return
                }

                // 1 -- 搭讪前校验
                dc.messageProvider?.getMessageList(userInfo, dc.source)?.subscribe({
                    // 2 -- 获取用户自定义message_list
                    LTLogUtil.msgE("getCustomSay -->START")
                    // Nested inside the pre-check success callback, so the custom greeting lists
                    // are fetched only after the server pre-check passes.
                    dc.userProvider?.fetchUserInfo()?.subscribe({ bean ->
                        LTLogUtil.msgE("getCustomSay -->SUCCESS")
                        // Default content is requested only when all three lists are empty. For
                        // example, one voice item and no text or images sends the custom greeting
                        // with flag "Y" straight away.
                        if (bean.message_list.size <= 0 && bean.voice_list.size <= 0 && bean.image_list.size <= 0) {
                            // 3.1 -- 自定义打招呼列表为空，获取搭讪内容
                            dc.requestAccostContent(userInfo)
                        } else {
                            // 3.2 -- 存在自定义打招呼列表，发送搭讪并更新按钮
                            dc.messageProvider?.sendProbeTextMessage(
                                userInfo,
                                "用户自定义打招呼",
                                dc.mapChatSource(),
                                "Y",
                                false, dc.getPageType()
                            )
                            // After a send the button turns into a chat button, so the next tap
                            // opens the chat instead of accosting again.
                            dc.updateButtonState(true)
                            dc.finishAccost()
                        }
                    }, object : Consumer<Throwable> {
                        // A failure here is only logged: the button state and card count are left
                        // unchanged.
                        override fun accept(it: Throwable) {
                            LTLogUtil.msgE("getCustomSay -->ERROR ${it.message}")
                        }
                    })
                }, { throwable ->
                    // 处理错误
                    if (throwable is ServerException) {
                        // Any error that is not a ServerException, or a code outside these four,
                        // gets only the toast and log below.
                        when (throwable.code) {
                            403 -> {
                                dc.userProvider?.showRechargeDialog(0, false, false)
                            }
                            406 -> {
                                // 真人认证后才可进行操作哦
                                dc.userProvider?.showMessage("真人认证后才可进行操作哦")
                            }
                            407 -> {
                                // 实名认证后才可进行操作哦
                                dc.userProvider?.showMessage("实名认证后才可进行操作哦")
                            }
                            // 422 switches the button to chat mode without sending anything.
                            422 -> dc.updateButtonState(true)
                        }
                    }
                    // The toast runs for every error, including the codes handled above, so a 403
                    // shows both the recharge dialog and the message.
                    ToastUtil.show(throwable.message)
                    LTLogUtil.msgE("messageCheck ERROR ${throwable.message}")
                })
            }
        }
    }

    /** 搭讪来源映射到聊天字段 */
    private fun mapChatSource(): String = when (source) {
        "feed_detail" -> "dynamic"
        "search" -> "home_page"
        else -> source
    }

    /** 页面搭讪类型转换 */
    private fun getPageType(): String = when (source) {
        "home_page" -> "home"
        "dynamic" -> "feed"
        "feed_detail" -> "feed_detail"
        "search" -> "search"
        "user_page" -> "profile"
        else -> ""
    }

    /** 获取搭讪内容 */
    private fun requestAccostContent(userInfo: UserInfo) {
        // 不是自定义的，获取系统默认打招呼文字
        LTLogUtil.msgE("getAccostContent -->START ${userInfo.user_id}")
        // This path is reached only when the user has no custom greetings; the returned bean
        // supplies both the reminder text and the default accost content.
        messageProvider?.getChatRecord(userInfo, source)?.subscribe({ bean ->
            LTLogUtil.msgI("getAccostContent -->SUCCESS ${Gson().toJson(bean)}")
            // 3 -- 检查探花币小助手
            val config = GsonUtils.getGson().fromJson(
                PreferenceUtil.getString("base_config", ""),
                ConfigBean::class.java
            )
            // base_config is read from preferences on every call, so changes saved there take
            // effect on the next click.
            LTLogUtil.msgI("getAccostContent -->SUCCESS ${config?.probe_coin_dialog_flg}")
            // Stored sex 1, which is also the default, takes the branch commented as male; any
            // other value takes the female branch.
            if (PreferenceUtil.getInt("login_user_sex", 1) == 1) {
                // 当前为男性
                if (PreferenceUtil.getBoolean(UserStateKeys.probeCoinDialogKey(), true) && (config?.probe_coin_dialog_flg == "Y")) {
                    // When the reminder dialog shows, no message is sent on this click. The
                    // preference is cleared right after, so the next click sends.
                    DialogUtil.stringContainsTitleSingleBtn(
                        ActivityHolder.getTopActivity()!!,
                        "温馨提示",
                        bean.reminder,
                        "我知道了",
                        true,
                        3,
                        customDialogConfig = SingleButtonDialogConfig
                    ).show()

                    // Cleared only after show(), which makes the reminder a one-time dialog per
                    // stored preference.
                    PreferenceUtil.putBoolean(UserStateKeys.probeCoinDialogKey(), false)
                } else {
                    // 搭讪
                    messageProvider?.sendProbeTextMessage(
                        userInfo,
                        bean.accost_content,
                        mapChatSource(),
                        "N",
                        false, getPageType()
                    )

                    // 更新按钮状态
                    updateButtonState(true)

                    // 扣减打招呼卡
                    finishAccost()
                }
            } else {
                //  当前为女性
                if (PreferenceUtil.getBoolean(UserStateKeys.showGreetDialogKey(), true)) {
                    // When no top activity exists, nothing happens and the flag stays true, so the
                    // dialog is tried again on the next click.
                    ActivityHolder.getTopActivity()?.let {
                        // The flag is cleared before the dialog is built, so the prompt appears at
                        // most once even if it is dismissed without choosing.
                        PreferenceUtil.putBoolean(UserStateKeys.showGreetDialogKey(), false)
                        DialogUtil.stringContainsTitle(
                            it,
                            title = "当前招呼库空缺",
                            content = "自定义文字/语音/图片招呼库，可以提升双倍回复率哦~",
                            leftText = "去设置",
                            rightText = "取消",
                            customDialogConfig = TwoButtonDialogConfig
                        ).show()
                    }
                } else {
                    // 搭讪
                    messageProvider?.sendProbeTextMessage(
                        userInfo,
                        bean.accost_content,
                        mapChatSource(),
                        "N",
                        false, getPageType()
                    )

                    // 更新按钮状态
                    updateButtonState(true)

                    // 扣减打招呼卡
                    finishAccost()
                }
            }
        }, object : Consumer<Throwable> {
            // Errors from the default-content request are only logged.
            override fun accept(it: Throwable) {
                LTLogUtil.msgE("getAccostContent -->ERROR ${it.message}")
            }
        })
    }

    /** 搭讪完成的方法 */
    private fun finishAccost() {
        // 扣减打招呼卡
        AppHelper.getAppVM()?.userLiveData?.value?.let {
            // The count is lowered only when above zero, so this path never drives it negative.
            // For example, 1 becomes 0, and 0 is left as is.
            if (it.knapsack_accost_card_number > 0) {
                it.knapsack_accost_card_number = it.knapsack_accost_card_number - 1
                // The same object, already changed, is set on userLiveData again.
                AppHelper.getAppVM()?.userLiveData?.value = it
            }
        }

        // 首页来源的搭讪完成后发送 probe_success 事件
        if (source != "dynamic" && source == "home_page") {
            // Posts the target userId to whatever listens on the "probe_success" command.
            CommandDispatcher.instance.getCommand("probe_success").post(userId)
        }

        // Passes the current probeVisible value to the message module along with a fixed resource
        // address.
        messageProvider?.setChatMute("https://resources.example/static/probe.svga", probeVisible)
    }

    /** 两个按钮弹窗 */
    private object TwoButtonDialogConfig : (CommonDialogBuilder) -> Unit {
        override fun invoke(builder: CommonDialogBuilder) {
            builder.setNegativeButton(DismissDialogAction)
            builder.setPositiveButton(SetGreetDialogAction)
        }

        /** 设置 */
        private object SetGreetDialogAction : (Dialog) -> Unit {
            /**
             * Dismisses before routing so the dialog does not stay over the greeting settings
             * screen.
             */
            override fun invoke(dialog: Dialog) {
                dialog.dismiss()
                RouterUtil.build("/module_user/setGreet/activity").launch()
            }
        }

        private object DismissDialogAction : (Dialog) -> Unit {
            override fun invoke(dialog: Dialog) {
                dialog.dismiss()
            }
        }
    }

    /** 单按钮弹窗 */
    private object SingleButtonDialogConfig : (CommonDialogBuilder) -> Unit {
        /**
         * Used for the male-branch reminder: its one positive button only dismisses.
         */
        override fun invoke(builder: CommonDialogBuilder) {
            builder.setPositiveButton(SingleButtonDismissAction)
        }

        private object SingleButtonDismissAction : (Dialog) -> Unit {
            override fun invoke(dialog: Dialog) {
                dialog.dismiss()
            }
        }

    }

}
