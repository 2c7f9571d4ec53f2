/*
 * Runs a one-to-one chat screen as a child of ChatPageViewModel, which it reaches through parentVm
 * for the partner's profile, the intimacy score and the chat settings. init loads the newest
 * history page, subscribes to RxBus events for pushed, inserted and command messages, and observes
 * the parent's LiveData; the refresh command then pages further back, using lastChatId as a
 * cursor. Pushed and historical rows become typed ChatItemViewModel entries in messageList, and
 * bindMessageItem picks each entry's layout from its item type. User actions arrive as
 * BindingCommands that check gender, restriction and intimacy before sending through
 * IMessageProvider. onResume starts a periodic read-mark timer, and unUnit removes the
 * subscriptions, disposes the timers and releases voice playback.
 */
package com.mm.module.message.vm

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import android.view.View
import com.mm.lib.common.vm.FirstRechargeViewModel
import com.mm.common.data.model.CarouselModel
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.event.EventManHeartBeatCourtesy
import com.mm.common.data.event.MsgCommandEvent
import com.mm.common.data.event.RxCommonEvent
import com.mm.common.data.model.ChatBean
import com.mm.common.data.model.HeartFeltGift
import com.mm.common.data.model.HeartFeltPendingGift
import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.NoticeBean
import com.mm.common.data.model.SentStatus
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IGiftProvider
import com.mm.common.data.provider.IMessageProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingAction
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.BindingConsumer
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.component.command.CommandDispatcher as LiveDataBus
import com.mm.lib.base.download.EventBus as RxBus
import com.mm.lib.base.download.RxSubscriptions
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.ListUtils
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil as TimeUtils
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel as BaseVm
import com.mm.lib.common.vm.VmLifecycleObserver as LifecycleBinder
import com.mm.lib.common.BR
import com.mm.module.message.R
import com.mm.module.message.dialog.TrueWordDialog2 as TureWordDialog
import com.mm.module.message.dialog.WatchComboDialog
import com.mm.module.message.dialog.WatchEndDialog
import com.mm.module.message.dialog.WatchEquityDialog
import com.mm.module.message.dialog.WatchInfoDialog
import com.mm.module.message.dialog.WatchOpenSuccessDialog
import com.mm.module.message.dialog.TrueWordDialog as WinTureWordDialog
import com.mm.module.message.event.InsertMessageEvent
import com.mm.module.message.event.MessageCommandEvent
import com.mm.module.message.event.NewMessageEvent
import com.mm.module.message.event.UiPageEvent
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.model.SincereSendBean
import com.mm.module.message.model.ConfigReplyBean
import com.mm.module.message.model.TureWordBean
import com.mm.module.message.msg.BaseIMMessage
import com.mm.module.message.msg.MessageObtain
import com.mm.module.message.utils.SendMediaManager
import constant.ChatFlags
import app.settings.UserStateKeys as PrefKeys
import constant.UrlConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import media.VoicePlayer
import repository.GuardRepository
import repository.MessageRepository
import toast.ToastUtil as ToastUtils
import java.util.concurrent.TimeUnit
import com.mm.lib.base.utils.launch
import com.mm.module.message.vm.AutoReplyViewModel as ChatReplyItemViewModel
import com.mm.module.message.vm.CallCardVM as ChatUnlockCallItemViewModel
import com.mm.module.message.vm.ChatBaseViewModel as ChatItemViewModel
import com.mm.module.message.vm.ChatTopicViewModel as ChatTopicItemViewModel
import com.mm.module.message.vm.DataCardViewModel as ChatDataCardItemViewModel
import com.mm.module.message.vm.NoticeItemVM as ChatNoticeItemViewModel
import com.mm.module.message.vm.SincereWordsReplyViewModel as ChatReplyTopicSendItemViewModel

/**
 * Holds all chat UI state as LiveData and observable lists bound by the layout. init must run
 * after parentVm and lifecycleOwner are set, because several observers force-unwrap lifecycleOwner
 * and most handlers cast parentVm to ChatPageViewModel, quietly doing nothing when it is null.
 */
class ChatViewModel : BaseVm() {

    /** The chat screen's view model (this page's parent), under the names its readers use. */
    val chatSettingsVM: ChatSettingsViewModel? get() = parentVm as ChatSettingsViewModel?
    val chatSettingsVm: ChatSettingsViewModel? get() = chatSettingsVM
    val settingsVm: ChatSettingsViewModel? get() = chatSettingsVM

    // The chat layout's binding (MessageChatBinding) and the chat screen read the state below
    // under these names as well.
    val inputVisibility get() = textVisibility
    val loadingVisibility get() = heartFeltGiftVisibility
    val knapsackCardAvailable get() = chatCardHintVisible
    val voiceInputIcon get() = inputIcon
    val moreButtonVisible get() = voiceVisibility
    val replyCount get() = textVisibility
    val lastVisibleIndex get() = keyboardVisibility
    val replyListViewVisibility = MutableLiveData(View.VISIBLE)
    val lastVisibleVisibility get() = bottomTipVisibility
    val heartbeatCommand get() = heartFeltBarCommand
    val moreIconCommand get() = toggleMoreCommand
    val buttonCommand get() = gameCommand
    val unreadCommand get() = nextUnreadCommand
    val shortPostsCommand get() = closeCarouselCommand
    val followCommand get() = voiceCallCommand
    val onlineIconCommand get() = heartbeatCourtesyCommand
    val messageListViewCommand get() = scrollToEndCommand
    val callCommand get() = videoCallCommand
    val firstRechargeVm = FirstRechargeViewModel(this)
    val messageItemCommand get() = webEventsCommand
    val sendCommand get() = sendTextCommand
    val timeTextCommand get() = closeHeartbeatCourtesyCommand
    val shareCommand get() = sendImageCommand
    val vipContainerCommand get() = guardCommand
    val inputCommand get() = inputClickCommand
    val replyListItems get() = replyList
    val replyListItemBinding get() = replyItemBinding
    val vipContainerVisibility get() = guardVisibility
    val statusTextVisibility get() = guardTagVisibility
    val replyListViewItemBinding get() = messageItemBinding
    val replyListViewItems get() = messageList
    val guardHintText get() = guardStatusText
    val unreadVisibility get() = nextUnreadVisibility
    val messageListViewBackground = MutableLiveData<Drawable?>()
    val onlineIconVisibility get() = heartFeltGiftVisibility
    val timeTextVisibility get() = heartbeatCourtesyVisibility
    val notifyText get() = lastMessageContent
    val nickName = MutableLiveData("")
    val timeText get() = heartbeatCourtesyText
    val statusText get() = guardStatusText
    val shortPostsVisibility get() = carouselVisibility
    val statusTextColor = MutableLiveData(getColor(R.color.color_main_text))
    val sendEnabled get() = hasInputText
    val countVisible get() = chatCardHintVisible
    val userAvatarVisibility get() = topVisibility
    val unreadText get() = nextUnreadText
    val promptVisibility get() = tipVisibility
    val barVisibility get() = inputBarVisibility
    val unreadFlagVisibility get() = tipVisibility
    val boardState get() = morePanelVisibility
    val toggleBottomCommand get() = toggleMoreCommand
    val floatViewClickCommand get() = sendVoiceCommand
    val watchCommand get() = inputModel
    /** The list's scroll state (RecyclerView.SCROLL_STATE_*), as the chat screen last saw it. */
    val scrollStateCommand = LiveCommand<Int>(0)
    /** true asks the chat screen to draw its rows again. */
    val inputEnabledFlag = LiveCommand<Boolean>(false)
    /** The unread row the next-unread button went to last (0: the end of the list). */
    val selectedIndex: Int get() = selectedRow
    private var selectedRow = 0

    fun setSelectedIndex(index: Int) {
        selectedRow = index
    }

    object keys {
        val inputTextModelKey = INPUT_TEXT_MODEL
        val inputVoiceModelKey = INPUT_VOICE_MODEL

        fun voiceKey() = INPUT_TEXT_MODEL
    }

    /**
     * Kept so that unUnit can both remove this subscription from RxSubscriptions and dispose it.
     */
    private var heartBeatCourtesySubscription: Disposable? = null
    /**
     * One-shot timer that hides the heart-felt gift bar when the pending gifts expire;
     * startPendingGiftCountdown and hideHeartFeltGift dispose it before it is replaced or cleared.
     */
    private var pendingGiftCountdown: Disposable? = null
    private var insertMessageSubscription: Disposable? = null
    /**
     * Set while history loading places a partner-post item in messageList; refreshMovingItem
     * either updates it or removes it and clears this field.
     */
    var movingItem: ChatMovingItemViewModel? = null
    var pageIndex: Int = 0
    private lateinit var mLoginBean: LoginBean
    var callVm: CallVm? = null
    /**
     * Becomes true once a push for this conversation has been accepted, so that unUnit marks the
     * conversation read one more time.
     */
    private var hasNewMsg = false
    private var newMessageSubscription: Disposable? = null
    /**
     * Interval created in onResume, disposed in onPause, and also disposed from inside its own
     * tick when the login-overdue flag is set.
     */
    private var readTimer: Disposable? = null
    /**
     * Pending gifts from the last getHeartFeltPendingGift response; they are turned into the
     * courtesy dialog payload, and an empty or null list makes the countdown hide the bar at once.
     */
    var pendingGiftList: List<HeartFeltPendingGift.Gift>? = null
    private var msgCommandSubscription: Disposable? = null
    private var userGuardCenter: ChatSettingBean.UserGuardCenterBean? = null
    /**
     * Set when a history page returns fewer than 20 rows; onRefresh then stops requesting older
     * pages.
     */
    private var historyFinished = false
    /**
     * Raised by the oldest history page so that insertDataCard adds the data card once the chat
     * settings exist; it is cleared after the insert, so the card is added at most once.
     */
    private var needInsertDataCard = false
    /**
     * Counts accepted pushes; only pushes one to four are checked against rows already returned by
     * the history request.
     */
    private var newMessageCount = 0
    private var rxCommonSubscription: Disposable? = null

    /**
     * Visibility fields hold Android view visibility values: 0 shows, 4 keeps the space but hides,
     * 8 removes the view.
     */
    val heartFeltGiftVisibility = MutableLiveData<Int>(8)
    val lifecycleBinder = LifecycleBinder()
    val trueWordsTopicReceived = LiveCommand<Boolean>(false)
    val topVisibility = MutableLiveData<Int>(4)
    val lastMessageContent = LiveCommand<String>("")
    val newMessageTip = LiveCommand<String>("您有新消息")
    val tipVisibility = MutableLiveData<Int>(8)
    val replyListVisibility = MutableLiveData<Int>(8)
    /**
     * Quick-reply shortcuts, filled either from the parent's configured replies or from its say-hi
     * replies, whichever emitted last.
     */
    val replyList: ObservableList<ChatReplyItemViewModel> = ObservableArrayList()
    val replyItemBinding: ItemBinding<ChatReplyItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.item_reply)
    val inputIcon = LiveCommand(getDrawable(R.drawable.msg_input_voice))
    val voiceVisibility = LiveCommand<Int>(8)
    val textVisibility = LiveCommand<Int>(0)
    val keyboardVisibility = LiveCommand<Int>(0)
    /**
     * Flipped between INPUT_TEXT_MODEL and INPUT_VOICE_MODEL by onSendVoiceClick once the
     * permission request succeeds.
     */
    val inputModel = LiveCommand<String>(INPUT_TEXT_MODEL)
    val hasInputText = MutableLiveData<Boolean>(false)
    val morePanelVisibility = MutableLiveData<Int>(8)
    /**
     * Fires 0 each time toggleMorePanel opens the panel, so the view can react to the opening
     * itself and not only to the visibility.
     */
    val morePanelShown = LiveCommand<Int>()
    val bottomTipVisibility = MutableLiveData<Int>(8)
    val inputBarVisibility = MutableLiveData<Int>(8)
    val guardVisibility = MutableLiveData<Int>(8)
    val guardTagVisibility = MutableLiveData<Int>(8)
    /**
     * This label doubles as the guard state: onGuardClick compares it with this default text to
     * decide whether a guard is active, so every place that sets the guard UI must keep it in
     * step.
     */
    val guardStatusText = MutableLiveData<String>("缺守护")
    val carouselVisibility = LiveCommand<Int>(8)
    val carouselList = LiveCommand<List<CarouselModel>>()
    val messageList: ObservableList<ChatItemViewModel> = ObservableArrayList()
    /**
     * The layout is chosen per item and not fixed, so every item type added to messageList needs a
     * branch in bindMessageItem.
     */
    val messageItemBinding: ItemBinding<ChatItemViewModel> =
        ItemBinding.of(OnItemBind<ChatItemViewModel> { itemBinding, _, item -> bindMessageItem(itemBinding, item) })
    /**
     * Carries UiPageEvent values: scrollToEndEvent for the first page and for the user's own
     * media, scrollNewToEndEvent for other new messages.
     */
    val scrollEvent = LiveCommand<Any>()
    private val giftProvider: IGiftProvider? = RouterUtil.load(IGiftProvider::class.java)
    val messageProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    val userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)
    /**
     * "-1" means no history page has loaded yet; afterwards it holds the chat id used as the
     * cursor for the next older page. The duplicate check in getHistoryMessage also reads it to
     * know whether it is building the first page.
     */
    private var lastChatId = "-1"
    /**
     * True while the input hint advertises chat cards; the first input tap or sent text clears it
     * and stores that in the preferences, so it does not come back.
     */
    val chatCardHintVisible = MutableLiveData<Boolean>(false)
    val moreButtonVisibility = MutableLiveData<Int>(0)
    val inputHint = MutableLiveData<String>("请输入消息...")
    val inputHintColor = MutableLiveData<Int>(getColor(R.color.color_hint_text))
    val inputText = MutableLiveData<String>("")
    val nextUnreadText = LiveCommand<String>("下一个未读")
    val nextUnreadVisibility = LiveCommand<Int>(8)
    val cacheMap = HashMap<Any, Any>()
    val heartbeatCourtesyVisibility = LiveCommand<Int>(8)
    /**
     * Each command wraps a private handler; BindingConsumer commands pass on a parameter from the
     * view (a Boolean for the input tap, an Int choice for games).
     */
    val refreshCommand = BindingCommand<Any>(BindingAction { onRefresh() })
    val inputClickCommand = BindingCommand<Any>(BindingConsumer<Any> { o -> onInputClick(o) })
    val sendVoiceCommand = BindingCommand<Any>(BindingAction { onSendVoiceClick() })
    val sendTextCommand = BindingCommand<Any>(BindingAction { sendText() })
    val sendImageCommand = BindingCommand<Any>(BindingAction { onSendImageClick() })
    val toggleMoreCommand = BindingCommand<Any>(BindingAction { toggleMorePanel() })
    val gameCommand = BindingCommand<Any>(BindingConsumer<Any> { o -> onGameClick(o) })
    val closeHeartbeatCourtesyCommand = BindingCommand<Any>(BindingAction { closeHeartbeatCourtesy() })
    val heartbeatCourtesyText = MutableLiveData<String>("")
    val videoCallCommand = BindingCommand<Any>(BindingAction { onVideoCallClick() })
    val voiceCallCommand = BindingCommand<Any>(BindingAction { onVoiceCallClick() })
    val giftCommand = BindingCommand<Any>(BindingAction { showGiftDialog() })
    val scrollToEndCommand = BindingCommand<Any>(BindingAction { scrollToEnd() })
    val closeCarouselCommand = BindingCommand<Any>(BindingAction { closeCarousel() })
    val nextUnreadCommand = BindingCommand<Any>(BindingAction { searchNextUnread() })
    val webEventsCommand = BindingCommand<Any>(BindingAction { openWebEvents() })
    val heartFeltBarCommand = BindingCommand<Any>(BindingAction { onHeartFeltBarClick() })
    val heartbeatCourtesyCommand = BindingCommand<Any>(BindingAction { onHeartbeatCourtesyClick() })
    val guardCommand = BindingCommand<Any>(BindingAction { onGuardClick() })

    /**
     * Checks run in order: same gender shows a toast, a restricted account returns silently, and
     * intimacy below the image unlock threshold shows the required value; only then does
     * selectImage open. Missing intimacy or settings count as 0.0, so with no settings loaded the
     * threshold never blocks. Example: intimacy 3.0 with a threshold of 5.0 shows the toast; 5.0
     * with 5.0 passes.
     */
    private fun onSendImageClick() {
        val myGender = appVM?.loginData?.value?.user_gender
        val toGender = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_gender
        // Two null genders also compare equal, so the action is blocked when neither the login
        // data nor the partner's gender is present.
        if (myGender == toGender) {
            ToastUtils.show("同性之间暂不可发送图片")
            return
        }
        if (userProvider != null && userProvider.isRestricted()) {
            return
        }
        val intimacy = (parentVm as ChatPageViewModel?)?.intimacy ?: 0.0
        val required = (parentVm as ChatPageViewModel?)?.chatSetting?.unlock_private_image_intimacy ?: 0.0
        if (intimacy < required) {
            ToastUtils.show(
                "解锁图片需要" + (parentVm as ChatPageViewModel?)?.chatSetting?.unlock_private_image_intimacy + "陪聊值"
            )
        } else {
            selectImage()
        }
    }

    /**
     * The call click is reported before the intimacy check. The unlock dialog appears only when
     * the stored login_user_sex is 1 (also the default when unset); for other users the call
     * starts even below the threshold. Nothing happens when callVm is null.
     */
    private fun onVoiceCallClick() {
        val myGender = appVM?.loginData?.value?.user_gender
        val toGender = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_gender
        if (myGender == toGender) {
            ToastUtils.show("同性之间暂不可进行语音通话")
            return
        }
        BehaviorReporter.trackChatCallClick((parentVm as ChatPageViewModel?)?.toUserInfo?.user_id, "voice")
        val intimacy = (parentVm as ChatPageViewModel?)?.intimacy ?: 0.0
        val required = (parentVm as ChatPageViewModel?)?.chatSetting?.unlock_private_voice_intimacy ?: 0.0
        if (intimacy < required && PreferenceUtil.getInt("login_user_sex", 1) == 1) {
            callVm?.let { vm ->
                val type = CallVm.voiceCallType()
                vm.showUnlockDialog(type, (parentVm as ChatPageViewModel?)?.chatSetting ?: ChatSettingBean())
            }
        } else {
            val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
            if (userId != null) {
                callVm?.startVoiceCall(userId)
            }
        }
    }

    /**
     * Called on each read-timer tick. When login_user_overdue is true, or unset because its
     * default is true, the timer cancels itself; otherwise every message from the partner is
     * marked read.
     */
    private fun onReadTimerTick() {
        if (PreferenceUtil.getBoolean("login_user_overdue", true)) {
            readTimer?.dispose()
            return
        }
        (parentVm as ChatPageViewModel?)?.toUserInfo?.let { info ->
            messageProvider?.markMessagesRead(info)
        }
    }

    /**
     * Only a logged-in user whose userSex is 1 gets the normal gift dialog from the heart-felt
     * bar; other taps do nothing.
     */
    private fun onHeartFeltBarClick() {
        val loginBean = userProvider?.loginBean
        if (loginBean != null && loginBean.userSex() == 1) {
            LTLogUtil.callI("私聊心意条点击，打开普通礼物弹窗")
            showGiftDialog()
        }
    }

    /**
     * Asks another component for the next unread conversation; the answer comes back on
     * "return_next_unread", which observeNextUnread handles.
     */
    private fun searchNextUnread() {
        LiveDataBus.get().with("search_next_unread").value = true
    }

    /**
     * Hides the gift bar and converts the pending gifts into a HeartFeltGift payload (id, name and
     * logo for each) with close_seconds set to -1. The partner id is parsed with toLong, so it
     * must be numeric; when there is no partner, "0" is used. The JSON is then handed to the user
     * provider's courtesy dialog.
     */
    private fun onHeartbeatCourtesyClick() {
        heartFeltGiftVisibility.value = 8
        val gift = HeartFeltGift()
        gift.gift_list = ArrayList()
        val pendingGifts = pendingGiftList
        if (pendingGifts != null) {
            for (pendingGift in pendingGifts) {
                val giftList = gift.gift_list
                val item = HeartFeltGift.Gift()
                item.id = pendingGift.gift_id
                item.name = pendingGift.gift_name
                item.icon = pendingGift.gift_logo
                giftList.add(item)
            }
        }
        gift.close_seconds = -1L
        val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
        gift.male_user_id = (userId ?: "0").toLong()
        userProvider?.let { provider ->
            val json = GsonUtils.getGson().toJson(gift)
            provider.bindPhone(json, "heartbeat_courtesy_text")
        }
    }

    /**
     * Needs the current activity to be a BaseActivity and a known partner. A figure-gift flag of
     * "Y" enables figure gifts, and intimacy is cut to an Int, so 12.7 is passed as 12.
     */
    private fun showGiftDialog() {
        val activity = ActivityHolder.getActivity()
        if (activity != null && activity is BaseActivity) {
            val info = (parentVm as ChatPageViewModel?)?.toUserInfo ?: return
            giftProvider?.let { provider ->
                val openFigureGiftFlg = (parentVm as ChatPageViewModel?)?.chatSetting?.open_figure_gift_flg ?: "N"
                val openFigureGift = openFigureGiftFlg == "Y"
                provider.showGiftDialog(info, openFigureGift, (parentVm as ChatPageViewModel?)?.intimacy?.toInt() ?: 0)
            }
        }
    }

    /**
     * Older history is fetched only after the first page has set lastChatId and while more pages
     * remain; otherwise the refresh simply ends with state 1, the same state a successful load
     * reports.
     */
    private fun onRefresh() {
        if (lastChatId != "-1" && !historyFinished) {
            getHistoryMessage()
        } else {
            updateRefreshState(1)
        }
    }

    /**
     * The carousel shows only when the list is non-empty, and the list is replaced only then, so
     * an empty response hides the carousel but keeps the old entries. Errors are only logged.
     */
    private fun getCarouselList() {
        LTLogUtil.msgI("getCarouselList  --> START")
        MessageRepository.getCarouselList("user").subscribe({ list ->
            LTLogUtil.msgI("getCarouselList --> SUCCESS")
            carouselVisibility.value = if (list.isNotEmpty()) 0 else 8
            if (list.isNotEmpty()) {
                carouselList.value = list
            }
        }, { error ->
            LTLogUtil.msgE("getCarouselList --> ERROR " + error.message)
        })
    }

    /**
     * A null value or anything other than 8 counts as open and closes the panel; 8 opens it and
     * fires morePanelShown.
     */
    private fun toggleMorePanel() {
        val visibility = morePanelVisibility.value
        if (visibility == null || visibility != 8) {
            morePanelVisibility.value = 8
        } else {
            morePanelVisibility.value = 0
            morePanelShown.value = 0
        }
    }

    /**
     * After the same gender and restriction gates as text, the choice selects the action: 1 sends
     * a dice message, 2 a mora message, 3 asks the server for sincere words, and 4 opens the topic
     * dialog. Any other value does nothing.
     */
    private fun onGameClick(o: Any?) {
        val myGender = appVM?.loginData?.value?.user_gender
        val toGender = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_gender
        if (myGender == toGender) {
            ToastUtils.show("同性之间暂不可发送消息")
            return
        }
        if (userProvider != null && userProvider.isRestricted()) {
            return
        }
        val info = (parentVm as ChatPageViewModel?)?.toUserInfo ?: return
        if (o == 1) {
            val message = MessageObtain.createDiceMessage(info, "掷骰子")
            messageProvider?.sendMessage("chat", (parentVm as ChatPageViewModel?)?.toUserInfo ?: UserInfo(), message)
        } else if (o == 2) {
            val message = MessageObtain.createMoraMessage(info, "猜拳")
            messageProvider?.sendMessage("chat", (parentVm as ChatPageViewModel?)?.toUserInfo ?: UserInfo(), message)
        } else if (o == 3) {
            LTLogUtil.msgI("sendMoraSincereWords --> Start")
            // Once the server takes it, MoraSincereSendHandler sends the partner the reply-topic message.
            (MessageRepository.getSincereWords(info.user_id) as Observable<SincereSendBean>).applySchedulers()
                .subscribe(MoraSincereSendHandler(info), SincereSendErrorHandler)
        } else if (o == 4) {
            val activity = ActivityHolder.getActivity()
            if (activity != null) {
                // The word the dialog picks goes to the current partner as a topic message.
                TureWordDialog(activity, TopicMessageSender(info, this)).show(activity.supportFragmentManager, "TureWordDialog")
            }
        }
    }

    /**
     * Reacts only to a true Boolean while the chat-card hint is showing. It stores the hint as
     * dismissed and restores the plain hint text and colour, so the hint does not reappear on
     * later taps or visits.
     */
    private fun onInputClick(o: Any?) {
        if (o is Boolean && o && chatCardHintVisible.value == true) {
            PreferenceUtil.putBoolean(PrefKeys.chatCardHintKey(), false)
            chatCardHintVisible.value = false
            inputHint.value = "请输入消息"
            inputHintColor.value = getColor(R.color.color_hint_text)
        }
    }

    private fun scrollToEnd() {
        scrollEvent.value = UiPageEvent.scrollToEndEvent
    }

    /**
     * Follows the same order as the voice call, using the video unlock threshold and the video
     * call type.
     */
    private fun onVideoCallClick() {
        val myGender = appVM?.loginData?.value?.user_gender
        val toGender = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_gender
        if (myGender == toGender) {
            ToastUtils.show("同性之间暂不可进行视频通话")
            return
        }
        BehaviorReporter.trackChatCallClick((parentVm as ChatPageViewModel?)?.toUserInfo?.user_id, "video")
        val intimacy = (parentVm as ChatPageViewModel?)?.intimacy ?: 0.0
        val required = (parentVm as ChatPageViewModel?)?.chatSetting?.unlock_private_video_intimacy ?: 0.0
        if (intimacy < required && PreferenceUtil.getInt("login_user_sex", 1) == 1) {
            callVm?.let { vm ->
                val type = CallVm.videoCallType()
                vm.showUnlockDialog(type, (parentVm as ChatPageViewModel?)?.chatSetting ?: ChatSettingBean())
            }
        } else {
            val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
            if (userId != null) {
                callVm?.startVideoCall(userId)
            }
        }
    }

    private fun closeCarousel() {
        carouselVisibility.value = 8
    }

    /**
     * Does not send anything: after the gender, restriction and voice-strip intimacy checks, and
     * only while an activity exists, it requests a permission and then flips the input mode, so
     * each granted tap switches between text and voice input.
     */
    private fun onSendVoiceClick() {
        val myGender = appVM?.loginData?.value?.user_gender
        val toGender = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_gender
        if (myGender == toGender) {
            ToastUtils.show("同性之间暂不可发送语音消息")
            return
        }
        if (userProvider != null && userProvider.isRestricted()) {
            return
        }
        val intimacy = (parentVm as ChatPageViewModel?)?.intimacy ?: 0.0
        val required = (parentVm as ChatPageViewModel?)?.chatSetting?.unlock_private_voice_strip_intimacy ?: 0.0
        if (intimacy < required) {
            ToastUtils.show(
                "解锁语音条需要" + (parentVm as ChatPageViewModel?)?.chatSetting?.unlock_private_voice_strip_intimacy + "陪聊值"
            )
        } else if (ActivityHolder.getActivity() != null) {
            CommonUtils.requestPermission(3, InputModeObserver(this))
        }
    }

    private fun closeHeartbeatCourtesy() {
        heartbeatCourtesyVisibility.value = 8
    }

    /**
     * Opens the web events screen through the router, passing the events URL under the key that
     * screen reads.
     */
    private fun openWebEvents() {
        RouterUtil.build("/module_user/webEvents/activity")
            .withString("WEB_ENTER_URL", UrlConfig.webEventsUrl())
            .launch()
    }

    /**
     * Needs an activity and loaded chat settings. A userSex of 2 always gets the equity dialog,
     * told whether a guard is active; other users get the combo dialog when the label shows no
     * guard, and the info dialog otherwise. The guard state is read from guardStatusText, not from
     * the settings.
     */
    private fun onGuardClick() {
        val activity = ActivityHolder.getActivity() ?: return
        val setting = (parentVm as ChatPageViewModel?)?.chatSetting ?: return
        val loginBean = appVM?.loginData?.value
        if (loginBean != null && loginBean.userSex() == 2) {
            WatchEquityDialog(activity, setting, guardStatusText.value != "缺守护")
                .show(activity.supportFragmentManager, "WatchEquityDialog")
            return
        }
        if (guardStatusText.value == "缺守护") {
            WatchComboDialog(activity, setting).show(activity.supportFragmentManager, "WatchComboDialog")
        } else {
            WatchInfoDialog(activity, setting).show(activity.supportFragmentManager, "WatchInfoDialog")
        }
    }

    /**
     * Blank or whitespace-only input is not sent, but the field is cleared in every case that gets
     * past the gender and restriction gates; the gates return early and keep the typed text.
     * Sending also dismisses the chat-card hint. The untrimmed text is what gets sent.
     */
    private fun sendText() {
        val myGender = appVM?.loginData?.value?.user_gender
        val toGender = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_gender
        if (myGender == toGender) {
            ToastUtils.show("同性之间暂不可发送消息")
            return
        }
        if (userProvider != null && userProvider.isRestricted()) {
            return
        }
        val text = inputText.value
        if (!TextUtils.isEmpty(text?.trim())) {
            if (chatCardHintVisible.value == true) {
                PreferenceUtil.putBoolean(PrefKeys.chatCardHintKey(), false)
                chatCardHintVisible.value = false
                inputHint.value = "请输入消息"
                inputHintColor.value = getColor(R.color.color_hint_text)
            }
            messageProvider?.sendTextMessage(
                "chat",
                (parentVm as ChatPageViewModel?)?.toUserInfo ?: UserInfo(),
                inputText.value ?: ""
            )
        }
        inputText.value = ""
    }

    /**
     * Chooses the layout from the item's type string. The literal branches must match the strings
     * the topic and mora/dice item view models report, and all of them bind the item under
     * BR.viewModel.
     */
    private fun bindMessageItem(itemBinding: ItemBinding<*>, item: ChatItemViewModel?) {
        if (item == null) {
            return
        }
        when (item.itemType) {
            MessageObtain.TYPE_WORD, MessageObtain.TYPE_SAY_HI_PACKET, MessageObtain.TYPE_HIDDEN_SAY_PACKET ->
                itemBinding.set(BR.viewModel, R.layout.item_chat_word)
            MessageObtain.TYPE_IMAGE -> itemBinding.set(BR.viewModel, R.layout.item_chat_image)
            MessageObtain.TYPE_GIFT -> itemBinding.set(BR.viewModel, R.layout.item_chat_gift)
            MessageObtain.TYPE_NOTICE -> itemBinding.set(BR.viewModel, R.layout.item_chat_notice)
            MessageObtain.TYPE_CARD -> itemBinding.set(BR.viewModel, R.layout.item_chat_card)
            MessageObtain.TYPE_CALL_FEEDBACK -> itemBinding.set(BR.viewModel, R.layout.item_chat_call_feedback)
            MessageObtain.TYPE_DATA_CARD -> itemBinding.set(BR.viewModel, R.layout.item_chat_user_card)
            MessageObtain.TYPE_USER_MOVING -> itemBinding.set(BR.viewModel, R.layout.item_chat_moving)
            MessageObtain.TYPE_VOICE -> itemBinding.set(BR.viewModel, R.layout.item_chat_voice)
            MessageObtain.TYPE_VOICE_CHAT, MessageObtain.TYPE_VIDEO_CHAT ->
                itemBinding.set(BR.viewModel, R.layout.item_chat_call)
            "mora" -> itemBinding.set(BR.viewModel, R.layout.item_chat_mora_dice)
            "item_chat_topic_q" -> itemBinding.set(BR.viewModel, R.layout.item_chat_topic_q)
            "item_chat_topic_a" -> itemBinding.set(BR.viewModel, R.layout.item_chat_topic_a)
            "item_chat_reply_topic_send" -> itemBinding.set(BR.viewModel, R.layout.item_chat_reply_topic_send)
            "item_chat_reply_topic_accept" -> itemBinding.set(BR.viewModel, R.layout.item_chat_reply_topic_accept)
        }
    }

    /**
     * Deletes one message, identified by its sequence number, from the conversation with the
     * current partner on the server. The call is fire-and-forget and errors are only logged.
     */
    fun removeConversation(msq: String) {
        val info = (parentVm as ChatPageViewModel?)?.toUserInfo ?: return
        LTLogUtil.msgI("removeConversation START userId=" + info.user_id + " msq=" + msq)
        (MessageRepository.removeConversation(info.user_id, msq) as Observable<Boolean>)
            .subscribe(RemoveConversationSuccessHandler, RemoveConversationErrorHandler)
    }

    /**
     * Turns a live IMMessage into a ChatBean whose extra field holds the message wrapped in
     * BaseIMMessage as JSON, the same shape history rows carry, so item view models decode both
     * sources alike. The price status starts as "C". The matching item is appended at the end, and
     * a scroll event follows at the end of the method.
     */
    fun addMessage(message: IMMessage, isInsert: Boolean = false) {
        val bean = ChatBean()
        bean.user_chat_type = message.msgType
        bean.user_chat_price_status = "C"
        val baseMessage = BaseIMMessage<Any>()
        baseMessage.type = message.msgType
        baseMessage.setIMMessage(message)
        val json = Gson().toJson(baseMessage)
        bean.user_chat_extra = json
        if (message.msgType == MessageObtain.TYPE_WORD
            || message.msgType == MessageObtain.TYPE_SAY_HI_PACKET
            || message.msgType == MessageObtain.TYPE_HIDDEN_SAY_PACKET
        ) {
            messageList.add(ChatWordItemViewModel(this, bean))
        } else if (message.msgType == MessageObtain.TYPE_IMAGE) {
            messageList.add(ChatImageItemViewModel(this, bean))
        } else if (message.msgType == MessageObtain.TYPE_GIFT) {
            messageList.add(ChatGiftItemViewModel(this, bean))
        } else if (message.msgType == MessageObtain.TYPE_UNLOCK_CALL) {
            // Unlock-call items carry their content, category, number and sequence explicitly, and
            // they scroll to the end straight away, before the common scroll event at the end of
            // the method.
            messageList.add(
                ChatUnlockCallItemViewModel(
                    this, bean, message.content, message.unlock_call_list.category,
                    message.unlock_call_list.number, message.msgSeq
                )
            )
            scrollEvent.value = UiPageEvent.scrollToEndEvent
        } else if (message.msgType == MessageObtain.TYPE_NOTICE) {
            var list: List<NoticeBean>? = ArrayList()
            if (message.fromUser.user_id == PreferenceUtil.getString("login_user_id", "")) {
                list = message.from_user_last
            } else if (message.toUser.user_id == PreferenceUtil.getString("login_user_id", "")) {
                list = message.to_user_last
            }
            if (list != null && list.size > 0) {
                messageList.add(ChatNoticeItemViewModel(this, bean))
            }
            if (!TextUtils.isEmpty(message.user_chat_message_seq)) {
                // items that carry a price; cards and posts are skipped
                val pricedItems = messageList.filter { item ->
                    item.itemType != MessageObtain.TYPE_CARD
                            && item.itemType != MessageObtain.TYPE_CALL_FEEDBACK
                            && item.itemType != MessageObtain.TYPE_DATA_CARD
                            && item.itemType != MessageObtain.TYPE_USER_MOVING
                }
                val expiredItem = pricedItems.firstOrNull { item ->
                    message.user_chat_message_seq == item.message.msgSeq.toString()
                }
                if (expiredItem != null) {
                    expiredItem.priceStatusText.value = "${expiredItem.message.user_chat_dot}积分已过期"
                }
            }
        } else if (message.msgType == MessageObtain.TYPE_VOICE) {
            messageList.add(ChatVoiceItemViewModel(this, bean))
        } else if (message.msgType == MessageObtain.TYPE_CALL_FEEDBACK) {
            messageList.add(ChatCallFeedbackItemViewModel(this, bean))
        } else if (message.msgType == MessageObtain.TYPE_VOICE_CHAT || message.msgType == MessageObtain.TYPE_VIDEO_CHAT) {
            messageList.add(ChatCallItemViewModel(this, bean))
        } else if (message.msgType == "mora" || message.msgType == "dice") {
            messageList.add(ChatMoraDiceItemViewModel(this, bean))
        } else if (message.msgType == "send_topic") {
            val trueWords: CharSequence? = message.topic_true_words
            if (trueWords != null && trueWords.length != 0) {
                if (message.isSender) {
                    PreferenceUtil.putString(
                        PrefKeys.topicTrueWordsKey(message.toUser.user_id, message.topic_msg_seq),
                        message.topic_true_words
                    )
                } else {
                    PreferenceUtil.putString(
                        PrefKeys.topicTrueWordsKey(message.fromUser.user_id, message.topic_msg_seq),
                        message.topic_true_words
                    )
                }
                messageList.add(ChatTopicAnswerItemViewModel(this, bean))
                trueWordsTopicReceived.value = true
            } else {
                messageList.add(ChatTopicItemViewModel(this, bean))
                if (message.isSender) {
                    PreferenceUtil.putBoolean(PrefKeys.topicInviteSentKey(message.topic_id), true)
                }
            }
        } else if (message.msgType == "reply_topic") {
            if (message.reply_topic_left_mora == 0 && message.reply_topic_right_mora == 0) {
                messageList.add(ChatReplyTopicSendItemViewModel(this, bean))
                if (message.isSender) {
                    LTLogUtil.msgI(
                        "sendMoraSincereWords --> Save lastReplyTopicMsgSeq="
                                + (if (message.reply_topic_msg_seq > 0L) message.reply_topic_msg_seq else message.msgSeq)
                    )
                    PreferenceUtil.putLong(
                        PrefKeys.lastReplyTopicMsgSeqKey(message.toUser.user_id),
                        if (message.reply_topic_msg_seq > 0L) message.reply_topic_msg_seq else message.msgSeq
                    )
                }
            } else {
                messageList.add(ChatReplyTopicAcceptItemViewModel(this, bean))
                if (!message.isSender) {
                    LTLogUtil.msgI("sendMoraSincereWords --> Clear")
                    PreferenceUtil.putLong(PrefKeys.lastReplyTopicMsgSeqKey(message.fromUser.user_id), 0L)
                }
                removeTopicInviteMsg(message.topic_msg_seq)
            }
        }
        // The user's own image or voice scrolls fully to the end; every other message uses the
        // new-message scroll.
        if (message.msgType == MessageObtain.TYPE_IMAGE || message.msgType == MessageObtain.TYPE_VOICE) {
            val fromUserId = message.fromUser.user_id
            if (fromUserId == appVM?.loginData?.value?.user_id) {
                scrollEvent.value = UiPageEvent.scrollToEndEvent
                return
            }
        }
        scrollEvent.value = UiPageEvent.scrollNewToEndEvent
    }

    /**
     * A UserInfo arriving here resets the guard UI to its no-guard defaults and launches the chat
     * activity again for that user, with the profile as JSON and checkForbid set. Needs
     * lifecycleOwner to be non-null.
     */
    private fun observeNextUnread() {
        LiveDataBus.get().with("return_next_unread").observe(lifecycleOwner!!) { value ->
            val info = value as UserInfo?
            if (info != null) {
                guardVisibility.value = 8
                guardTagVisibility.value = 8
                guardStatusText.value = "缺守护"
                RouterUtil.build("/module_message/chat/activity")
                    .addFlags(536870912)
                    .greenChannel()
                    .withString("toUserInfo", GsonUtils.getGson().toJson(info))
                    .withBoolean("checkForbid", true)
                    .launch()
            }
        }
    }

    /**
     * Each InsertMessageEvent goes through addMessage just like a push, but skips the duplicate
     * and read-receipt handling in observeNewMessage. The subscription is registered with
     * RxSubscriptions and removed in unUnit.
     */
    private fun observeInsertMessage() {
        insertMessageSubscription = RxBus.getDefault().toObservable(InsertMessageEvent::class.java)
            .subscribe { event ->
                addMessage(event.imMessage, true)
            }
        RxSubscriptions.add(insertMessageSubscription)
    }

    /**
     * Cancels any pending expiry timer before hiding, so an old timer cannot fire after the bar is
     * hidden and shown again.
     */
    fun hideHeartFeltGift() {
        pendingGiftCountdown?.dispose()
        pendingGiftCountdown = null
        heartFeltGiftVisibility.value = 8
    }

    /**
     * The post update time is in seconds and is multiplied by 1000 before the 15-day check. A post
     * updated within 15 days refreshes the existing item; an older one removes every partner-post
     * item from the list and clears movingItem. Does nothing without a moving item or settings.
     */
    fun refreshMovingItem() {
        val item = movingItem ?: return
        val setting = (parentVm as ChatPageViewModel?)?.chatSetting ?: return
        if (TimeUtils.isWithinDays(setting.short_posts_data.short_posts_update_time * 1000, 15)) {
            item.shortBean.value = setting.short_posts_data
            item.refreshMedia()
        } else {
            val iterator = messageList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().itemType == MessageObtain.TYPE_USER_MOVING) {
                    iterator.remove()
                }
            }
            movingItem = null
        }
    }

    /**
     * Loads one page before lastChatId ("-1" for the newest page). The rows are walked in reverse,
     * and most of them collect into a block inserted at index 0, so the page ends up above
     * everything already shown. Afterwards it marks unread rows read, places the partner-post
     * item, and moves the cursor forward or marks history finished.
     */
    fun getHistoryMessage() {
        LTLogUtil.msgI("getHistoryMessage  --> START lastChatId=" + lastChatId)
        val chatId = lastChatId
        val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
        MessageRepository.getHistoryMessage(chatId, userId ?: "").subscribe({ list ->
            LTLogUtil.msgI("getHistoryMessage --> SUCCESS ")
            // The refresh indicator is ended before the rows are processed, so an exception later
            // in this callback does not leave it spinning.
            updateRefreshState(1)
            // The stored chat id tells where the partner-post item goes; it is kept per partner,
            // and an empty value means none has been placed yet.
            val movingId = PreferenceUtil.getString(
                PrefKeys.movingInsertIdKey((parentVm as ChatPageViewModel?)?.toUserInfo?.user_id ?: ""), ""
            )
            // Incoming word, image and voice rows flagged "N" collect here and are marked read in
            // a single joined call after the loop.
            val unreadSeqs = ArrayList<String>()
            val items = ArrayList<ChatItemViewModel>()
            for (bean in list.reversed()) {
                if (bean.user_chat_type == MessageObtain.TYPE_WORD
                    || bean.user_chat_type == MessageObtain.TYPE_SAY_HI_PACKET
                    || bean.user_chat_type == MessageObtain.TYPE_HIDDEN_SAY_PACKET
                ) {
                    val item = ChatWordItemViewModel(this, bean)
                    if (bean.user_chat_message_read == "N" && !item.isSender) {
                        unreadSeqs.add(item.message.msgSeq.toString())
                    }
                    // skip messages that already arrived by push
                    val received = messageList.any { old ->
                        old.message != null && ((lastChatId == "-1" && old.message.msgSeq == item.message.msgSeq)
                                || old.message.localMsgSeq == item.message.msgSeq)
                    }
                    if (!received) {
                        items.add(item)
                    } else {
                        ToastUtils.debugShow("过滤消息")
                        LTLogUtil.msgE(
                            "此条消息推送收到过 获取历史记录不插入 --> msgSeq=" + item.message.msgSeq
                                    + " content=" + item.message.content
                        )
                    }
                } else if (bean.user_chat_type == MessageObtain.TYPE_IMAGE) {
                    val item = ChatImageItemViewModel(this, bean)
                    if (bean.user_chat_message_read == "N" && !item.isSender) {
                        unreadSeqs.add(item.message.msgSeq.toString())
                    }
                    val received = messageList.any { old ->
                        old.message != null && ((lastChatId == "-1" && old.message.msgSeq == item.message.msgSeq)
                                || old.message.localMsgSeq == item.message.msgSeq)
                    }
                    if (!received) {
                        items.add(item)
                    } else {
                        ToastUtils.debugShow("过滤消息")
                        LTLogUtil.msgE(
                            "此条消息推送收到过 获取历史记录不插入 --> msgSeq=" + item.message.msgSeq
                                    + " content=" + item.message.content
                        )
                    }
                } else if (bean.user_chat_type == MessageObtain.TYPE_GIFT) {
                    items.add(ChatGiftItemViewModel(this, bean))
                } else if (bean.user_chat_type == MessageObtain.TYPE_CALL_FEEDBACK) {
                    items.add(ChatCallFeedbackItemViewModel(this, bean))
                } else if (bean.user_chat_type == MessageObtain.TYPE_NOTICE) {
                    // The extra JSON is decoded twice: first into BaseIMMessage, then its data is
                    // serialised again and decoded as an IMMessage. The side-specific "last" list
                    // decides whether the notice row is kept.
                    val baseMessage = GsonUtils.getGson().fromJson(bean.user_chat_extra, BaseIMMessage<Any>().javaClass)
                    val imMessage: IMMessage =
                        GsonUtils.getGson().fromJson(Gson().toJson(baseMessage.data), IMMessage::class.java)
                    val noticeList = if (imMessage.fromUser.user_id == PreferenceUtil.getString("login_user_id", "")) {
                        imMessage.from_user_last
                    } else {
                        imMessage.to_user_last
                    }
                    if (!noticeList.isEmpty()) {
                        items.add(ChatNoticeItemViewModel(this, bean))
                    }
                } else if (bean.user_chat_type == MessageObtain.TYPE_VOICE) {
                    val item = ChatVoiceItemViewModel(this, bean)
                    if (bean.user_chat_message_read == "N" && !item.isSender) {
                        unreadSeqs.add(item.message.msgSeq.toString())
                    }
                    val received = messageList.any { old ->
                        (lastChatId == "-1" && old.message.msgSeq == item.message.msgSeq)
                                || old.message.localMsgSeq == item.message.msgSeq
                    }
                    if (!received) {
                        items.add(item)
                    } else {
                        ToastUtils.debugShow("过滤消息")
                        LTLogUtil.msgE(
                            "此条消息推送收到过 获取历史记录不插入 --> msgSeq=" + item.message.msgSeq
                                    + " content=" + item.message.content
                        )
                    }
                } else if (bean.user_chat_type == MessageObtain.TYPE_UNLOCK_CALL) {
                    val baseMessage = GsonUtils.getGson().fromJson(bean.user_chat_extra, BaseIMMessage<Any>().javaClass)
                    val imMessage: IMMessage =
                        GsonUtils.getGson().fromJson(Gson().toJson(baseMessage.data), IMMessage::class.java)
                    items.add(
                        ChatUnlockCallItemViewModel(
                            this, bean, imMessage.content, imMessage.unlock_call_list.category,
                            imMessage.unlock_call_list.number, imMessage.msgSeq
                        )
                    )
                } else if (bean.user_chat_type == MessageObtain.TYPE_VOICE_CHAT
                    || bean.user_chat_type == MessageObtain.TYPE_VIDEO_CHAT
                ) {
                    items.add(ChatCallItemViewModel(this, bean))
                } else if (bean.user_chat_type == "mora" || bean.user_chat_type == "dice") {
                    items.add(ChatMoraDiceItemViewModel(this, bean))
                } else if (bean.user_chat_type == "send_topic") {
                    val baseMessage = GsonUtils.getGson().fromJson(bean.user_chat_extra, BaseIMMessage<Any>().javaClass)
                    val imMessage: IMMessage =
                        GsonUtils.getGson().fromJson(Gson().toJson(baseMessage.data), IMMessage::class.java)
                    val trueWords: CharSequence? = imMessage.topic_true_words
                    if (trueWords != null && trueWords.length != 0) {
                        messageList.add(ChatTopicAnswerItemViewModel(this, bean))
                    } else {
                        messageList.add(ChatTopicItemViewModel(this, bean))
                    }
                } else if (bean.user_chat_type == "reply_topic") {
                    val baseMessage = GsonUtils.getGson().fromJson(bean.user_chat_extra, BaseIMMessage<Any>().javaClass)
                    val imMessage: IMMessage =
                        GsonUtils.getGson().fromJson(Gson().toJson(baseMessage.data), IMMessage::class.java)
                    if (imMessage.reply_topic_left_mora == 0 && imMessage.reply_topic_right_mora == 0) {
                        messageList.add(ChatReplyTopicSendItemViewModel(this, bean))
                    } else {
                        messageList.add(ChatReplyTopicAcceptItemViewModel(this, bean))
                        if (!imMessage.isSender) {
                            LTLogUtil.msgI("sendMoraSincereWords --> Clear")
                            PreferenceUtil.putLong(PrefKeys.lastReplyTopicMsgSeqKey(imMessage.fromUser.user_id), 0L)
                        }
                        removeTopicInviteMsg(imMessage.topic_msg_seq)
                    }
                }
                // On the first page, a row whose chat id is "-1" supplies the text for
                // lastMessageContent.
                if (bean.user_chat_id == "-1" && lastChatId == "-1") {
                    val baseMessage = Gson().fromJson(bean.user_chat_extra, BaseIMMessage<Any>().javaClass)
                    val imMessage = Gson().fromJson(Gson().toJson(baseMessage.data), IMMessage::class.java)
                    lastMessageContent.value = imMessage.content
                }
                // The partner-post item goes directly after the row whose id was stored, which
                // keeps its position the same across visits.
                if (!movingId.isNullOrEmpty() && movingId == bean.user_chat_id) {
                    LTLogUtil.msgI("已有对方动态ID插入位置ID --> " + movingId)
                    movingItem = ChatMovingItemViewModel(this)
                    items.add(movingItem!!)
                }
            }
            messageList.addAll(0, items)
            if (unreadSeqs.size > 0) {
                (parentVm as ChatPageViewModel?)?.toUserInfo?.let { info ->
                    messageProvider?.markMessagesRead(info, ListUtils.join(unreadSeqs))
                }
            }
            // With no stored position, the post item is appended at the end and the newest row's
            // chat id (list[0]; none in an empty chat) is stored as its position for later loads.
            if (movingId.isNullOrEmpty()) {
                movingItem = ChatMovingItemViewModel(this)
                messageList.add(movingItem!!)
                PreferenceUtil.putString(
                    PrefKeys.movingInsertIdKey((parentVm as ChatPageViewModel?)?.toUserInfo?.user_id ?: ""),
                    list.firstOrNull()?.user_chat_id ?: ""
                )
            }
            if (movingItem != null) {
                refreshMovingItem()
            }
            // Only the first page jumps to the end and tells the parent that the initial load has
            // finished.
            if (lastChatId == "-1") {
                scrollEvent.value = UiPageEvent.scrollToEndEvent
                (parentVm as ChatPageViewModel?)?.onFirstPageLoaded()
            }
            // Pages hold 20 rows, so 20 or more means older rows remain; the next cursor is the
            // second-to-last row, index 18 for a page of 20. A shorter page is the oldest one: the
            // data card is queued and inserted at the top, and refresh stops.
            if (list.size >= 20) {
                historyFinished = false
                lastChatId = list[list.size - 2].user_chat_id
            } else {
                needInsertDataCard = true
                insertDataCard()
                historyFinished = true
            }
        }, { error ->
            updateRefreshState(2)
            LTLogUtil.msgE("getHistoryMessage ERROR  " + error.message + " ")
        })
    }

    /**
     * Sends the chosen sincere words as a topic message: the content, the combo list joined into
     * one string, empty true words, a combo value of 0 and the words' id. Needs a current
     * activity.
     */
    fun showWinTureWordDialog() {
        val activity = ActivityHolder.getActivity() ?: return
        WinTureWordDialog(activity) { words: TureWordBean ->
            val message = MessageObtain.createTopicMessage(
                (parentVm as ChatPageViewModel?)?.toUserInfo ?: UserInfo(),
                words.user_sincere_words_content,
                ListUtils.join(words.user_sincere_words_combo),
                "",
                0L,
                words.user_sincere_words_id
            )
            messageProvider?.sendMessage("chat", (parentVm as ChatPageViewModel?)?.toUserInfo ?: UserInfo(), message)
        }.show(activity.supportFragmentManager, "WinTureWordDialog")
    }

    /**
     * Removes every reply-send item whose own sequence or topic sequence matches, deleting each
     * one from the server conversation as well; the removal goes through the iterator so the scan
     * can continue.
     */
    fun removeTopicInviteMsg(topicMsgSeq: Long) {
        LTLogUtil.msgI("removeTopicInviteMsg --> topicMsgSeq=" + topicMsgSeq)
        val iterator = messageList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.itemType == "item_chat_reply_topic_send"
                && (item.message.msgSeq == topicMsgSeq || item.message.topic_msg_seq == topicMsgSeq)
            ) {
                removeConversation(item.message.msgSeq.toString())
                iterator.remove()
            }
        }
    }

    /**
     * Lets the user pick up to 9 files and sends each image-type file on its own through
     * SendMediaManager; other mime types are skipped. An empty selection shows a toast and logs an
     * error.
     */
    fun selectImage() {
        CommonUtils.selectImages(9) { selectList: List<*> ->
            if (selectList.size > 0) {
                LTLogUtil.msgI("select image SUCCESS " + selectList.size)
                for (selected in selectList) {
                    val media = selected as LocalMedia
                    val mimeType = media.mimeType
                    if (mimeType!!.startsWith("image")) {
                        SendMediaManager.getInstance()
                            .sendImage((parentVm as ChatPageViewModel?)?.toUserInfo, null, media, false)
                    }
                }
            } else {
                ToastUtils.show("图片选择错误")
                LTLogUtil.msgE("ChatFragmentVM 图片选择错误")
            }
        }
    }

    /**
     * Handles four server commands: settling points for a time range, an intimacy change, a
     * forbidden media message, and a withdrawal. Other types are ignored.
     */
    fun observeMsgCommand() {
        msgCommandSubscription = RxBus.getDefault().toObservable(MsgCommandEvent::class.java)
            .subscribe { event ->
                if (event.type == "deduction_section") {
                    // points for messages inside the settled time range have been credited
                    val pricedItems = messageList.filter { item ->
                        item.itemType != MessageObtain.TYPE_CARD
                                && item.itemType != MessageObtain.TYPE_CALL_FEEDBACK
                                && item.itemType != MessageObtain.TYPE_DATA_CARD
                                && item.itemType != MessageObtain.TYPE_USER_MOVING
                    }
                    for (item in pricedItems) {
                        if (item.message.time >= event.startTime && item.message.time <= event.endTime) {
                            item.priceStatusText.value = "${item.priceText}积分已到账"
                            item.record.user_chat_price_status = "Y"
                        }
                    }
                } else if (event.type == "intimacy_upgrade") {
                    // Applies only when the event's flag equals the flag built from the partner id
                    // and the logged-in id. Intimacy 36 becomes the text "36°C", and the
                    // whole-number score is broadcast on beckon_score_changed.
                    val userFlg = event.user_flg
                    val toUserId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id ?: ""
                    val loginUserId = PreferenceUtil.getString("login_user_id", "")
                    if (userFlg == ChatFlags.userFlag(toUserId, loginUserId)) {
                        (parentVm as ChatPageViewModel?)?.intimacy = event.intimacy.toDouble()
                        (parentVm as ChatPageViewModel?)?.intimacyText?.value = "${event.intimacy}°C"
                        val scoreChanged = LiveDataBus.get().with("beckon_score_changed")
                        scoreChanged.value = (parentVm as ChatPageViewModel?)?.intimacy?.toInt()
                    }
                } else if (event.type == "message_forbid") {
                    // Scans from the newest item and marks only the first image or voice item with
                    // the matching local sequence as failed (state FAILED, sendStatus 0), then
                    // leaves the handler.
                    if (event.to_user_id == (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id) {
                        for (i in messageList.size - 1 downTo 0) {
                            val message = messageList[i].message
                            if (message != null) {
                                val type = messageList[i].itemType
                                if ((type == MessageObtain.TYPE_IMAGE || messageList[i].itemType == MessageObtain.TYPE_VOICE)
                                    && message.localMsgSeq == event.MsgSeq
                                ) {
                                    message.state = SentStatus.FAILED.value
                                    messageList[i].sendStatus.value = 0
                                    return@subscribe
                                }
                            }
                        }
                    }
                } else if (event.type == "withdraw_notify_Signal_new") {
                    // The event applies when its room flag contains the partner id; without a
                    // partner, a fixed fallback string is searched instead. Only the newest item
                    // whose local or server sequence matches is removed.
                    val roomFlg = event.user_chat_room_flg
                    if (roomFlg.contains((parentVm as ChatPageViewModel?)?.toUserInfo?.user_id ?: "999999999")) {
                        val iterator = messageList.listIterator(messageList.size)
                        while (iterator.hasPrevious()) {
                            val item = iterator.previous()
                            LTLogUtil.msgI("撤回消息 --> " + (item.message?.content ?: "0null"))
                            val message = item.message
                            if (message != null && (message.localMsgSeq == event.MsgSeq || message.msgSeq == event.MsgSeq)) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                }
            }
        RxSubscriptions.add(msgCommandSubscription)
    }

    /**
     * Read receipts are handled first and return early; everything else is either added as a
     * message for this conversation or updates a failed send of the user's own media.
     */
    fun observeNewMessage() {
        newMessageSubscription = RxBus.getDefault().toObservable(NewMessageEvent::class.java)
            .subscribe { event ->
                if (event.imMessage.msgType == MessageObtain.TYPE_HAVE_READ) {
                    return@subscribe
                }
                // When the partner opens the session, every word, voice or image item whose
                // sendStatus is 8 is shown as read; items set to 0 by a failed send keep their
                // state.
                if (event.imMessage.msgType == MessageObtain.TYPE_CHAT_SESSION_READ) {
                    // the partner opened the chat: mark every sent message as read
                    if (event.imMessage.fromUser.user_id == (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id) {
                        for (item in messageList) {
                            if (item.itemType != MessageObtain.TYPE_WORD
                                && item.itemType != MessageObtain.TYPE_VOICE
                                && item.itemType != MessageObtain.TYPE_IMAGE
                            ) {
                                continue
                            }
                            val status = item.sendStatus.value
                            if (status == null || status != 8) {
                                continue
                            }
                            item.readText.value = "已读"
                            item.readColor.value = getColor(R.color.color_green)
                        }
                    }
                    return@subscribe
                }
                // Receipts whose chat_seq contains a comma are ignored. An item matches by server
                // sequence string, or by a positive local sequence equal to chat_local_seq, and
                // all matches are marked because the loop does not stop early.
                if (event.imMessage.msgType == MessageObtain.TYPE_CHAT_MSG_READ) {
                    if (event.imMessage.fromUser.user_id == (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
                        && !event.imMessage.chat_seq.contains(",")
                    ) {
                        val iterator = messageList.listIterator(messageList.size)
                        while (iterator.hasPrevious()) {
                            val item = iterator.previous()
                            if (item.message.msgSeq.toString() != event.imMessage.chat_seq
                                && (item.message.localMsgSeq <= 0L
                                        || item.message.localMsgSeq.toString() != event.imMessage.chat_local_seq)
                            ) {
                                continue
                            }
                            item.readText.value = "已读"
                            item.readColor.value = getColor(R.color.color_green)
                        }
                    }
                    return@subscribe
                }
                val imMessage = event.imMessage
                // Every message except the user's own image or voice without a say-hi packet takes
                // the insert path; those own media messages fall to the failed-send branch below.
                if ((imMessage.msgType != MessageObtain.TYPE_IMAGE && imMessage.msgType != MessageObtain.TYPE_VOICE)
                    || imMessage.fromUser.user_id != PreferenceUtil.getString("login_user_id", "")
                    || !TextUtils.isEmpty(imMessage.say_hi_packet)
                ) {
                    // Messages are accepted only when the partner is the sender or the recipient;
                    // pushes for other conversations are dropped.
                    val fromUserId = imMessage.fromUser.user_id
                    if (fromUserId != (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id) {
                        val toUserId = imMessage.toUser.user_id
                        if (toUserId != (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id) {
                            return@subscribe
                        }
                    }
                    hasNewMsg = true
                    newMessageCount = newMessageCount + 1
                    // the first few pushes may duplicate what the history request returned
                    if (newMessageCount < 5) {
                        for (item in messageList) {
                            val message = item.message
                            if (message.msgSeq > 0L
                                && (message.msgSeq == imMessage.msgSeq || message.msgSeq == imMessage.localMsgSeq)
                            ) {
                                LTLogUtil.msgE(
                                    "此条消息历史消息接口已经返回无需插入 -->msgSeq=" + message.msgSeq
                                            + " content=" + imMessage.content
                                )
                                ToastUtils.debugShow("过滤消息")
                                return@subscribe
                            }
                        }
                    }
                    (parentVm as ChatPageViewModel?)?.toUserInfo?.let { info ->
                        if (imMessage.fromUser.user_id != PreferenceUtil.getString("login_user_id", "")) {
                            messageProvider?.sendMessageRead(
                                info, imMessage.msgSeq.toString(), imMessage.localMsgSeq.toString()
                            )
                        }
                    }
                    addMessage(imMessage)
                } else if (event.imMessage.state == SentStatus.FAILED.value) {
                    val failedItem = messageList.firstOrNull { item ->
                        item.message.localMsgSeq == imMessage.localMsgSeq
                    }
                    failedItem?.sendStatus?.value = 0
                }
            }
        RxSubscriptions.add(newMessageSubscription)
    }

    /**
     * Posts a command that clears the partner's unread badge ("0" when there is no partner) and
     * picks the short or long label. The count observer is registered before the count request is
     * posted, so the reply is caught: a count above 0 shows the button. Needs lifecycleOwner.
     */
    fun initNextUnread() {
        val rxBus = RxBus.getDefault()
        val clearItemUnRead = MessageCommandEvent.CLEAR_ITEM_UN_READ
        val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id ?: "0"
        rxBus.post(MessageCommandEvent(clearItemUnRead, userId))
        if ((parentVm as ChatPageViewModel?)?.useShortUnreadLabel() == true) {
            nextUnreadText.value = ">>"
        } else {
            nextUnreadText.value = "下一个未读"
        }
        LiveDataBus.get().with("return_private_unread_count").observe(lifecycleOwner!!) { count ->
            nextUnreadVisibility.value = if ((count as Number).toInt() > 0) 0 else 8
        }
        LiveDataBus.get().with("search_private_unread_count").value = true
    }

    /**
     * The time argument is an end time in seconds. With now at 10,000 ms and an end time of 70 s,
     * the delay is 70,000 - 10,000 = 60,000 ms. The timer starts only when gifts exist and the
     * delay is positive; otherwise the bar is hidden at once. Any previous timer is always
     * disposed first.
     */
    fun startPendingGiftCountdown(time: Long) {
        pendingGiftCountdown?.dispose()
        val delay = time * 1000 - System.currentTimeMillis()
        val gifts = pendingGiftList
        if (gifts != null && !gifts.isEmpty() && delay > 0L) {
            pendingGiftCountdown = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideHeartFeltGift()
                }
            return
        }
        heartFeltGiftVisibility.value = 8
    }

    /**
     * Puts the data card at the very top of the list. If the settings are missing, the flag stays
     * raised, so the chatSettingData observer retries when settings arrive.
     */
    fun insertDataCard() {
        if (!needInsertDataCard) {
            return
        }
        val setting = (parentVm as ChatPageViewModel?)?.chatSetting ?: return
        needInsertDataCard = false
        messageList.add(0, ChatDataCardItemViewModel(this, setting))
    }

    /**
     * HeartFeltPendingGiftHandler takes the answer for this type; errors are logged with the
     * partner id.
     */
    fun getHeartFeltPendingGift(type: Int) {
        val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
        MessageRepository.getHeartFeltPendingGift(userId ?: "").applySchedulers().subscribe(HeartFeltPendingGiftHandler(type, this), { error ->
            val json = GsonUtils.getGson().toJson(error)
            LTLogUtil.callI(
                "heartFeltPendingGift ERROR " + json + " userID=" + (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
            )
        })
    }

    fun sendTopicMessage(q: String, a: String, tureWords: String, combo: Long) {
        val info = (parentVm as ChatPageViewModel?)?.toUserInfo ?: return
        val message = MessageObtain.createTopicMessage(info, q, a, tureWords, combo, "")
        messageProvider?.sendMessage("chat", (parentVm as ChatPageViewModel?)?.toUserInfo ?: UserInfo(), message)
    }

    /**
     * Fetches the partner's chat settings and passes them to the parent's updateChatSetting;
     * failures are only logged.
     */
    fun getChatSettings() {
        LTLogUtil.callI("chatSettings START userID=" + (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id)
        val userId = (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id
        MessageRepository.getChatSettings(userId ?: "").applySchedulers().subscribe({ setting ->
            (parentVm as ChatPageViewModel?)?.updateChatSetting(setting)
        }, {
            LTLogUtil.callI("chatSettings ERROR userID=" + (parentVm as ChatPageViewModel?)?.toUserInfo?.user_id)
        })
    }

    /**
     * Tells the server that the guard-expiry popup has been shown for this user; fire-and-forget,
     * errors logged.
     */
    fun updateGuardCenterPopStatus(userId: String) {
        LTLogUtil.msgI("guardCenterPopStatus --> Start")
        (GuardRepository.updateGuardCenterPopStatus(userId) as Observable<Any>).subscribe(GuardCenterPopSuccessHandler, GuardCenterPopErrorHandler)
    }

    /**
     * Call order matters: the lifecycle binder and the login bean come first, then the
     * conversation is marked read, history, carousel and chat settings are requested, the bus subscriptions are
     * made, and the LiveData observers are attached. All observers need lifecycleOwner to be
     * non-null.
     */
    override fun init() {
        super.init()
        lifecycleBinder.bind(appVM, lifecycleOwner)
        mLoginBean = userProvider?.loginBean ?: LoginBean()
        (parentVm as ChatPageViewModel?)?.toUserInfo?.let { info ->
            messageProvider?.markMessagesRead(info)
        }
        mLoginBean.userSex()
        getHistoryMessage()
        getCarouselList()
        getChatSettings()
        observeNewMessage()
        observeInsertMessage()
        observeMsgCommand()
        initNextUnread()
        observeNextUnread()
        // Nonempty text sets hasInputText and hides the more button; clearing the text brings the
        // button back.
        inputText.observe(lifecycleOwner!!) { text ->
            hasInputText.value = !(text == null || text.length == 0)
            moreButtonVisibility.value = if (text != null && text.length != 0) 8 else 0
        }
        (parentVm as ChatPageViewModel?)?.configReplyList?.let { configReplies ->
            configReplies.observe(lifecycleOwner!!) { list ->
                val replies = list!!
                if (!replies.isEmpty()) {
                    for (bean in replies) {
                        replyList.add(0, ChatReplyItemViewModel(this, bean))
                    }
                    replyListVisibility.value = 0
                } else {
                    val reply = (parentVm as ChatPageViewModel?)?.sayHiReply?.value
                    if (reply != null) {
                        val sayHiList = reply.list
                        if (sayHiList != null && sayHiList.isEmpty()) {
                            replyListVisibility.value = 8
                        }
                    }
                }
            }
        }
        (parentVm as ChatPageViewModel?)?.sayHiReply?.let { sayHiReply ->
            sayHiReply.observe(lifecycleOwner!!) { bean ->
                replyList.clear()
                if (!bean.list.isEmpty()) {
                    replyListVisibility.value = 0
                    for (sayHi in bean.list) {
                        val reply = ConfigReplyBean()
                        reply.content = sayHi.say_hi_content
                        reply.type = 1
                        reply.say_hi_id = sayHi.say_hi_id
                        replyList.add(ChatReplyItemViewModel(this, reply))
                    }
                } else {
                    val configList = (parentVm as ChatPageViewModel?)?.configReplyList?.value
                    if (configList != null && configList.isEmpty()) {
                        replyListVisibility.value = 8
                    }
                }
            }
        }
        (parentVm as ChatPageViewModel?)?.chatSettingData?.let { chatSettingData ->
            chatSettingData.observe(lifecycleOwner!!) { bean ->
                insertDataCard()
                if (movingItem != null) {
                    refreshMovingItem()
                }
                if (bean.knapsack_chat_card_number > 0 && PreferenceUtil.getBoolean(PrefKeys.chatCardHintKey(), true)) {
                    inputHint.value = bean.knapsack_chat_card_str
                    chatCardHintVisible.value = true
                    inputHintColor.value = getColor(R.color.color_red)
                } else {
                    chatCardHintVisible.value = false
                    inputHint.value = "请输入消息..."
                    inputHintColor.value = getColor(R.color.color_hint_text)
                }
                inputBarVisibility.value = 0
                if (bean.user_guard_center.user_guard_status == "Y") {
                    guardVisibility.value = 0
                    guardTagVisibility.value = 0
                    guardStatusText.value = "守护中"
                } else {
                    guardVisibility.value = 8
                    guardTagVisibility.value = 8
                    guardStatusText.value = "缺守护"
                }
                userGuardCenter = bean.user_guard_center
                // the guard has expired and the expiry popup has not been shown yet
                if (bean.user_guard_center.user_guard_expiration_pop == "N"
                    && System.currentTimeMillis() > bean.user_guard_center.user_guard_expiration_time * 1000
                ) {
                    val activity = ActivityHolder.getActivity()
                    if (activity != null) {
                        WatchEndDialog(activity, bean!!).show(activity.supportFragmentManager, "WatchEndDialog")
                        updateGuardCenterPopStatus(bean.user_id)
                    }
                }
                // A userSex of 2 gets the women's courtesy text and stops here; a userSex of 1
                // gets the men's text; blank texts leave the bar as it is.
                if (!bean.heartbeat_courtesy_text_desc.isBlank()) {
                    val loginBean = userProvider?.loginBean
                    if (loginBean != null && loginBean.userSex() == 2) {
                        heartbeatCourtesyText.value = bean.heartbeat_courtesy_text_desc
                        heartbeatCourtesyVisibility.value = 0
                        return@observe
                    }
                }
                if (!bean.heartbeat_courtesy_text_man_desc.isBlank()) {
                    val loginBean = userProvider?.loginBean
                    if (loginBean != null && loginBean.userSex() == 1) {
                        heartbeatCourtesyText.value = bean.heartbeat_courtesy_text_man_desc
                        heartbeatCourtesyVisibility.value = 0
                    }
                }
            }
        }
        // After a guard purchase succeeds, settings are reloaded and the success dialog shows both
        // avatars. The guard UI switches to active only when an activity is present.
        val watchSuccess = LiveDataBus.get().with("watch_success", String::class.java)
        if (watchSuccess != null) {
            watchSuccess.observe(lifecycleOwner!!) {
                ToastUtils.show("开通守护成功")
                getChatSettings()
                val activity = ActivityHolder.getActivity()
                if (activity != null) {
                    val toUserAvatar = (parentVm as ChatPageViewModel?)?.chatSettingData?.value?.user_avatar ?: ""
                    val myAvatar = appVM?.loginData?.value?.user_avatar ?: ""
                    WatchOpenSuccessDialog(activity, toUserAvatar, myAvatar)
                        .show(activity.supportFragmentManager, "WatchOpenSuccessDialog")
                    guardVisibility.value = 0
                    guardTagVisibility.value = 0
                    guardStatusText.value = "守护中"
                }
            }
        }
        // Only "text" events are handled: a sent gift message fetches the pending gifts again, a
        // successful gift hides the bar, and closing the dialog shows the bar again.
        rxCommonSubscription = RxBus.getDefault().toObservable(RxCommonEvent::class.java)
            .subscribe { event ->
                if (event.type != "text") {
                    return@subscribe
                }
                if (event.eventName == "EVENT_SEND_HEART_FELT_GIFT_MESSAGE") {
                    getHeartFeltPendingGift(1)
                } else if (event.eventName == "EVENT_SEND_HEART_FELT_GIFT_SUCCESS") {
                    hideHeartFeltGift()
                } else if (event.eventName == "EVENT_SEND_HEART_FELT_GIFT_DISSMISS") {
                    heartFeltGiftVisibility.value = 0
                }
            }
        RxSubscriptions.add(rxCommonSubscription)
        // The first pending-gift fetch uses type 0; later fetches triggered by gift messages use
        // type 1.
        getHeartFeltPendingGift(0)
        // A men's courtesy event shows the bar with its content; other event types are ignored.
        heartBeatCourtesySubscription = RxBus.getDefault().toObservable(EventManHeartBeatCourtesy::class.java)
            .subscribe { courtesy ->
                if (courtesy.type == "heartbeat_courtesy_man_text") {
                    heartbeatCourtesyVisibility.value = 0
                    heartbeatCourtesyText.value = courtesy.content
                }
            }
        RxSubscriptions.add(heartBeatCourtesySubscription)
    }

    /**
     * Stops read marking while the screen is not visible.
     */
    override fun onPause() {
        super.onPause()
        readTimer?.dispose()
    }

    /**
     * The old timer is disposed before a new one starts, so repeated resumes never run two
     * intervals. The first tick comes after 25 seconds, not immediately.
     */
    override fun onResume() {
        super.onResume()
        lifecycleBinder.resume()
        readTimer?.dispose()
        readTimer = Observable.interval(25000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onReadTimerTick() }
    }

    /**
     * The conversation is marked read on exit only if new messages arrived. The bus subscriptions
     * are removed, the shared VoicePlayer is released, and the courtesy subscription and the gift
     * countdown are disposed and cleared.
     */
    override fun unUnit() {
        super.unUnit()
        lifecycleBinder.release()
        (parentVm as ChatPageViewModel?)?.toUserInfo?.let { info ->
            if (hasNewMsg) {
                messageProvider?.markMessagesRead(info)
            }
        }
        RxSubscriptions.remove(newMessageSubscription)
        RxSubscriptions.remove(insertMessageSubscription)
        RxSubscriptions.remove(msgCommandSubscription)
        VoicePlayer.getInstance().release()
        RxSubscriptions.remove(rxCommonSubscription)
        RxSubscriptions.remove(heartBeatCourtesySubscription)
        heartBeatCourtesySubscription?.dispose()
        heartBeatCourtesySubscription = null
        rxCommonSubscription = null
        pendingGiftCountdown?.dispose()
        pendingGiftCountdown = null
    }

    /**
     * The input-mode values that onSendVoiceClick compares and flips through inputModel.
     */
    /** The pending gifts of the text chat, from HeartFeltPendingGiftHandler. */
    fun setPendingGifts(gifts: List<HeartFeltPendingGift.Gift>?) {
        pendingGiftList = gifts
    }

    companion object {
        /** The gift bar closes at tipClose (seconds). */
        fun scheduleTipClose(vm: ChatViewModel, tipClose: Long) = vm.startPendingGiftCountdown(tipClose)

        val INPUT_TEXT_MODEL = "input_text_model"
        val INPUT_VOICE_MODEL = "input_voice_model"
    }
}
