/*
 * Drives a post's detail screen: it fetches the post and its comments page by page, and exposes
 * the results to data binding as LiveCommand values, observable fields, item lists and flows. It
 * also handles the like, comment, reply, delete and menu actions. userIdForComment must be set
 * before init runs, because init starts the refresh right away and every repository call is keyed
 * on that id. New comments and replies are added to the lists locally and the counter is bumped,
 * so nothing is reloaded. Like toggles change movingBean in place and are sent as a LikeEvent on
 * the dynamic_like channel, which this screen also listens to.
 */
package com.mm.module.moving.vm

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.launchCoroutine
import com.mm.lib.base.utils.launchInLifecycle
import com.mm.lib.common.AppContext
import com.mm.lib.common.vm.AccostViewModel
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.lib.common.BR
import com.mm.module.moving.R
import com.mm.module.moving.model.CommentBean
import com.mm.module.moving.model.CommentReplyBean
import com.mm.module.moving.model.CommentResultBean
import com.mm.module.moving.model.LikeEvent
import com.mm.module.moving.model.MovingBean
import com.mm.module.moving.model.PicPreviewBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import me.tatarka.bindingcollectionadapter2.ItemBinding
import repository.MovingRepository
import call.CallManager as CallEvent
import toast.ToastUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.R as CommonR

class MovingDetailViewModel : BaseViewModel3() {

    /**
     * Set from outside; while it is null, every initProbe call here is skipped.
     */
    var accostViewModel: AccostViewModel? = null

    //用户基本信息
    private var loginBean: LoginBean? = null

    //动态的基本信息
    var movingBean: MovingBean? = null
    /**
     * Loaded in init; its interceptAction result can stop postComment before any request is sent.
     */
    private var userProvider: IUserProvider? = null
    /**
     * Holds the simulated-call requests made after liking a post; they are cleared in unUnit.
     */
    private val simulatedCall = CallEvent()

    // ==================== 状态与LiveCommand ====================

    var statusColor: LiveCommand<Int> = LiveCommand()
        private set
    var statusText = ObservableField<String>()
        private set
    var statusVisibility = ObservableField(View.GONE)
        private set
    var onlineVisibility = ObservableField(View.GONE)
        private set

    var userIdField = LiveCommand("")
        private set
    var userAvatarField = LiveCommand("")
        private set
    var userNicknameField = LiveCommand("")
        private set
    /**
     * Starts with the main text colour; loadMovingDetail switches it to color_FE1531 when vipFlg()
     * is true.
     */
    var nicknameColorField = LiveCommand(getColor(CommonR.color.color_main_text))
        private set
    var userGenderField = LiveCommand("")
        private set
    val realnameVisibility = LiveCommand(View.GONE)
    val realnameCertVisibility = LiveCommand(View.GONE)
    /**
     * Holds the age computed by UserUtil.getAge from user_birth, not the raw birth value.
     */
    var userBirthField = LiveCommand(0)
        private set
    /**
     * Filled from short_posts_user_ip_address, not from user_city.
     */
    val userCityField = LiveCommand("")
    var postWordField = LiveCommand("")
        private set
    val postWordVisibility = LiveCommand(View.VISIBLE)
    var userPostLive = LiveCommand("")
        private set
    var likeCount = LiveCommand("0")
        private set
    /**
     * The display form of the count; commentTotal beside it keeps the raw number, so local inserts
     * can add one to it.
     */
    var commentCountText = LiveCommand("0")
        private set
    var commentTotal = LiveCommand(0)
        private set
    var userLikedLive = LiveCommand(false)
        private set
    /**
     * isLikedFlag, likedField and likeVisibleField are set by media type in loadMovingDetail:
     * single image, several images and video respectively, and at most one of them is true.
     */
    val isFollowedFlag = LiveCommand(false)
    val isLikedFlag = LiveCommand(false)
    val likedField = LiveCommand(false)
    val likeVisibleField = LiveCommand(false)
    /**
     * userMemberLive gets the raw comma-separated short_posts_images string and userStatusLive
     * gets short_posts_video.
     */
    val userMemberLive = LiveCommand("")
    val userStatusLive = MutableLiveData("")
    val picPreviewEvent = LiveCommand<PicPreviewBean>()
    /**
     * A plain tap on the media opens the preview at index 0; setPicIndex handles taps on a
     * specific picture.
     */
    val clickCommand = BindingCommand { showPicPreview() }

    var picBinding: ItemBinding<Any> = ItemBinding.of(BR.viewModel, R.layout.moving_item_detail_pic)
        private set
    var picItems: ObservableList<PicItemViewModel> = ObservableArrayList()
        private set
    var commentBinding: ItemBinding<Any> = ItemBinding.of(BR.viewModel, R.layout.moving_item_detail_comment)
        private set
    var commentItems: ObservableList<CommentItemViewModel> = ObservableArrayList()
        private set

    // 评论为空时显示空视图
    var hasCommentsVisible = MutableLiveData<Int>()
        private set
    var noCommentText = MutableLiveData("没有人评论哦~\n抢占沙发")
        private set
    /**
     * Emits 0 after each successful post. It is created without replay, so an emission with no
     * active collector is dropped.
     */
    private val commentEmptyState: MutableSharedFlow<Int> = MutableSharedFlow()
    val commentEmptyStateFlow: SharedFlow<Int> = commentEmptyState.asSharedFlow()

    /**
     * pageState is raised before loadComments, so the request asks for the next page and the
     * result is appended rather than replacing the list.
     */
    var loadMoreCommand = BindingCommand {
        pageState++
        loadComments()
    }
        private set
    var refreshCommand = BindingCommand { refreshPage() }
        private set
    var profileCommand = BindingCommand { openProfile() }
        private set
    /**
     * true asks the view to open the input for a comment or reply; postComment sends false after a
     * successful send.
     */
    val replyStateFlow = MutableStateFlow(false)
    val commentCommand = BindingCommand { openReply() }
    val likeCommand = BindingCommand { likeMoving() }
    var moreCommand = BindingCommand { showMoreMenu() }
        private set
    val moreMenuEvent = LiveCommand(0)

    //动态ID
    var userIdForComment: String = ""
    /**
     * One-based; only page 1 clears commentItems before adding results.
     */
    private var pageState = 1
    private val pageSize = 20

    // 正在回复的评论ID，为空表示直接评论动态
    private var commentId = ""
    /**
     * Shared with the view: it holds the input hint, the send flow, inputFinished and
     * clearInputEvent.
     */
    val toolbar = ToolbarViewModel()

    // ==================== init ====================

    override fun init() {
        super.init()
        setTitle("动态详情")
        setRightVisibility(View.VISIBLE)
        setRightIcon(CommonR.drawable.ic_black_more)
        // Starts the detail load and the first comment page; loginBean is filled after this but is
        // only read once the user posts.
        refreshCommand.execute()
        // If no provider is found, loginBean stays null and locally built comments use empty
        // strings and the 1980-1-1 birth default.
        val provider = RouterUtil.load(IUserProvider::class.java)
        userProvider = provider
        loginBean = provider?.getLoginBean()

        // 监听用户探测事件
        CommandDispatcher.getInstance().getEvent<String>("dynamic_probe_user")
            .observe(lifecycleOwner!!, Observer<String> { userId ->
                val moving = movingBean ?: return@Observer
                // The flag is written for every event on the channel; only an event matching the
                // post author's id re-runs initProbe with the probed state set to true.
                moving.user_chat_up = "Y"
                if (moving.user_id == userId) {
                    accostViewModel?.initProbe(
                        true,
                        moving.user_id,
                        moving.user_birth,
                        moving.user_avatar,
                        moving.user_nickname,
                        moving.user_city,
                        moving.user_gender,
                        moving.user_member_flg,
                        !TextUtils.isEmpty(moving.user_id),
                        "feed_detail"
                    )
                }
            })

        // 监听点赞状态同步
        CommandDispatcher.getInstance().getEvent<LikeEvent>("dynamic_like")
            .observe(lifecycleOwner!!, Observer<LikeEvent> { event ->
                LTLogUtil.dynamicE("监听动态详情中的点赞, event = ${event.movingId} : ${event.isLike}")
                // Toggles only for this post and only when the state differs. Passing true
                // suppresses a rebroadcast, so this observer and onLikeClick cannot loop. When
                // this screen posts its own event, is_like has already flipped, so the check fails
                // and nothing toggles twice.
                if (event.movingId == userIdForComment && event.isLike != movingBean?.is_like) {
                    onLikeClick(true)
                }
            })

        // 评论输入 Flow 收集
        lifecycleOwner?.launchInLifecycle(Dispatchers.Main) {
            // Every text sent from the toolbar goes to postComment; the reply target is read from
            // commentId at that moment.
            toolbar.sendFlow.collect { postComment(it) }
        }

        // 输入结束后清除回复目标
        toolbar.inputFinished.observe(lifecycleOwner!!) { commentId = "" }
    }

    /**
     * Drops pending simulated-call requests before the base teardown.
     */
    override fun unUnit() {
        simulatedCall.clear()
        super.unUnit()
    }

    // ==================== 公开方法 ====================

    /**
     * 加载动态详情
     */
    fun loadMovingDetail() {
        // A response with no list becomes an empty MovingBean, so the fields below fall back to
        // its defaults instead of failing.
        MovingRepository.getMovingDetail(userIdForComment)
            .map { it.data?.list ?: MovingBean() }
            .subscribe({
                movingBean = it
                accostViewModel?.initProbe(it.user_chat_up == "Y",
                    it.user_id, it.user_birth, it.user_avatar, it.user_nickname, it.user_city,
                    it.user_gender, it.user_member_flg, !TextUtils.isEmpty(it.user_id), "feed_detail")
                // The status banner appears only when the post belongs to the stored login_user_id
                // and short_posts_status is C.
                if (it.user_id == PreferenceUtil.getString("login_user_id", "") && it.short_posts_status == "C") {
                    statusVisibility.set(View.VISIBLE)
                    statusText.set(it.movingStatusText)
                    statusColor.value = it.movingStatusColor
                } else {
                    statusVisibility.set(View.GONE)
                }

                userIdField.value = it.user_id
                userAvatarField.value = it.user_avatar
                userNicknameField.value = it.user_nickname
                userGenderField.value = it.user_gender
                userBirthField.value = UserUtil.getAge(it.user_birth)
                nicknameColorField.value = if (it.vipFlg()) getColor(CommonR.color.color_FE1531) else getColor(CommonR.color.color_main_text)
                userCityField.value = it.short_posts_user_ip_address
                realnameVisibility.value = if (it.user_real_certification_flg == "Y") View.VISIBLE else View.GONE
                realnameCertVisibility.value = if (it.user_realname_certification_flg == "Y") View.VISIBLE else View.GONE
                postWordField.value = it.short_posts_word
                postWordVisibility.value = if (it.short_posts_word.isEmpty()) View.GONE else View.VISIBLE
                onlineVisibility.set(if (it.user_online == "N") View.GONE else View.VISIBLE)
                userPostLive.value = UserUtil.formatTime(it.short_posts_update_time)

                updateLikeCount(it.short_posts_like_num)
                userLikedLive.value = it.is_like == "Y"
                updateCommentCount(it.short_posts_comment_num)

                // 根据视频、多图、单图切换展示区域
                when {
                    it.short_posts_video.isNotEmpty() -> {
                        isLikedFlag.value = false
                        likedField.value = false
                        likeVisibleField.value = true
                    }
                    it.short_posts_images.contains(",") -> {
                        isLikedFlag.value = false
                        likedField.value = true
                        likeVisibleField.value = false
                    }
                    it.short_posts_images.isNotEmpty() -> {
                        isLikedFlag.value = true
                        likedField.value = false
                        likeVisibleField.value = false
                    }
                    else -> {
                        isLikedFlag.value = false
                        likedField.value = false
                        likeVisibleField.value = false
                    }
                }

                userMemberLive.value = it.short_posts_images
                userStatusLive.value = it.short_posts_video

                // 图片列表
                picItems.clear()
                // Splitting keeps the server's order, so indexOf in setPicIndex matches the
                // preview position. Empty pieces are dropped, so a post without pictures has none.
                picItems.addAll(it.short_posts_images.split(",").filter { p -> p.isNotEmpty() }.map { p -> PicItemViewModel(this@MovingDetailViewModel, p) })
            }, {
                if (it is ServerException) {
                    ToastUtil.show(it.message)
                    (it.code)?.toInt()?.let { code ->
                        when (code) {
                            // On server code 414 the screen closes and dynamic_delete is posted,
                            // so other lists can remove this post.
                            414 -> {
                                finish()
                                // 通知移除这条动态
                                CommandDispatcher.getInstance().channel("dynamic_delete").post(userIdForComment)
                            }
                        }
                    }
                }
                it.printStackTrace()
            })
    }

    /** The post's id, for its comments' actions. */
    fun movingId() = userIdForComment

    fun commentItems() = commentItems

    /** The post's comment count as a number. */
    fun commentCount() = commentTotal

    fun updateCommentCount(i: Int) {
        // For example, 0 or a negative count shows the word label, 42 shows "42" and 150 shows
        // "99+".
        commentCountText.value = if (i <= 0) "评论" else if (i > 99) "99+" else i.toString()
        commentTotal.value = i
    }

    private fun updateEmptyState() {
        // Called after every list change, so the empty view follows the current commentItems size.
        hasCommentsVisible.value = if (commentItems.isEmpty()) View.VISIBLE else View.GONE
    }

    // ==================== 事件处理 ====================

    private fun showPicPreview() {
        movingBean?.let { bean ->
            picPreviewEvent.value = PicPreviewBean(0, bean)
        }
    }

    private fun openReply() {
        // Clearing commentId makes the next send a top-level comment on the post instead of a
        // reply.
        commentId = ""
        setReplyHint("")
        launchCoroutine { replyStateFlow.emit(true) }
    }

    private fun openProfile() {
        val userId = movingBean?.user_id ?: ""
        RouterUtil.build("/module_user/userMain/activity").withObject("userId", userId).launch()
    }

    private fun showMoreMenu() {
        val bean = movingBean ?: return
        // Posts whose status text is the in-review value cannot be edited; the user gets a toast
        // instead.
        if (bean.movingStatusText == "审核中") {
            ToastUtil.show("动态审核中，暂不可进行操作")
            return
        }
        RouterUtil.build("/module_dynamic/publish/moving/activity").withObject("movingBean", bean).launch()
    }

    private fun refreshPage() {
        // Resetting to page 1 makes loadComments replace the list rather than append to it.
        pageState = 1
        loadMovingDetail()
        loadComments()
    }

    fun postComment(content: String) {
        // Text that is only whitespace is rejected before any request is made.
        if (content.trim().isEmpty()) {
            ToastUtil.show("评论内容不能为空")
            return
        }
        if (userProvider?.interceptAction() == true) {
            return
        }
        MovingRepository.postComment(
            movingBean?.user_id ?: "",
            userIdForComment,
            content,
            if (commentId.isEmpty()) null else commentId
        ).subscribe({
            // A response with an empty comment_id counts as a failure, even though the request
            // succeeded.
            if (it.comment_id.isNotEmpty()) {
                // addReply reads commentId before finishInput. finishInput sets inputFinished,
                // which clears commentId through the init observer.
                if (commentId.isNotEmpty()) {
                    addReply(it, commentId)
                } else {
                    addComment(it)
                }
                finishInput()
                launchCoroutine { replyStateFlow.emit(false) }
                launchCoroutine { commentEmptyState.emit(0) }
            } else {
                ToastUtil.show("评论失败")
            }
        }, {
            if (it is ServerException) ToastUtil.show(it.message)
        })
    }

    fun loadComments() {
        MovingRepository.getComments(userIdForComment, pageState, pageSize)
            .subscribe({
                // A full page (at least pageSize, 20) reports state 1 on the first page or 3 on
                // later pages; a shorter page reports 5.
                if (pageState == 1) {
                    commentItems.clear()
                    updateRefreshState(if (it.size >= pageSize) 1 else 5)
                } else {
                    updateRefreshState(if (it.size >= pageSize) 3 else 5)
                }
                commentItems.addAll(it.map { bean -> CommentItemViewModel(this@MovingDetailViewModel, bean) })
                updateEmptyState()
            }, { e ->
                updateRefreshLoadFail(pageState)
                if (pageState > 1) pageState--
                if (e is ServerException) {
                    ToastUtil.show(e.message)
                }
                e.printStackTrace()
            })
    }

    fun likeMoving() {
        val isLikedState = movingBean?.is_like == "Y"
        val userId = movingBean?.user_id ?: ""
        val isFemale = movingBean?.user_gender == "female"
        // This is the requested new state: if the post is currently liked, false is sent, meaning
        // unlike.
        val wasLiked = !isLikedState
        MovingRepository.likeMoving(userIdForComment, wasLiked, userId)
            .subscribe({
                // The local state flips only after the server accepts, and onLikeClick then
                // broadcasts the change.
                onLikeClick()
                toggleLikeState(wasLiked, isFemale, userId)
            }, {
                if (it is ServerException) ToastUtil.show(it.message)
            })
    }

    private fun toggleLikeState(liked: Boolean, isFemale: Boolean, userId: String) {
        // Only a new like on a post whose author's gender is female schedules a simulated call;
        // scheduleCall may return nothing, and then nothing is queued.
        if (liked && isFemale) {
            LTLogUtil.callI("模拟通话 动态详情点赞成功 userId=$userId nickname=${movingBean?.user_nickname}")
            movingBean?.let { bean ->
                SimulatedCallUtil.scheduleCall(bean)?.let { request -> simulatedCall.add(request) }
            }
        } else if (liked) {
            LTLogUtil.callI("模拟通话 动态详情点赞成功但不拉起 gender=${movingBean?.user_gender} userId=$userId")
        }
    }

    fun setReplyHint(hint: String) {
        toolbar.inputHint.value = hint
    }

    fun replyComment(itemVm: CommentItemViewModel) {
        // Keeps the target comment's id, so the next send from the toolbar is posted as a reply to
        // it.
        commentId = itemVm.commentBean.comment_id
        setReplyHint("回复 " + itemVm.commentBean.user_nickname + "：")
        launchCoroutine { replyStateFlow.emit(true) }
    }

    fun addReply(bean: CommentResultBean, parentCommentId: String) {
        val reply = CommentReplyBean()
        // The reply is built from the logged-in user, so it can be shown without reloading.
        reply.user_member_flg = if (loginBean?.vipFlg() == true) "Y" else "N"
        reply.user_nickname = loginBean?.user_nickname ?: ""
        reply.user_avatar = loginBean?.user_avatar ?: ""
        reply.user_id = loginBean?.user_id ?: ""
        reply.user_number = loginBean?.user_number ?: ""
        reply.user_gender = loginBean?.user_gender ?: ""
        reply.comment_content = bean.comment_content
        reply.comment_id = bean.comment_id
        reply.comment_update_time = bean.create_time.toLong()

        // The reply is placed first in its parent's replies. If the parent is not on a loaded
        // page, the reply is not shown but the count still rises.
        val parent = commentItems.firstOrNull { it.commentBean.comment_id == parentCommentId }
        parent?.replyItems?.add(0, ReplyItemViewModel(this, reply))
        val total = commentTotal.value
        // For example, a total of 5 becomes 6. The server's posts_comment_num is used only when no
        // total has been set.
        updateCommentCount((total?.plus(1)) ?: bean.posts_comment_num)
        updateEmptyState()
    }

    fun setPicIndex(itemMovingVm: PicItemViewModel) {
        // indexOf returns -1 when the item is not in picItems, and that index is passed on
        // unchanged.
        val index = picItems.indexOf(itemMovingVm)
        movingBean?.let { bean -> picPreviewEvent.value = PicPreviewBean(index, bean) }
    }

    fun deleteMoving() {
        MovingRepository.deleteMoving(userIdForComment)
            .subscribe({
                // The screen closes and the delete is broadcast only when the server returns true.
                if (it) {
                    ToastUtil.show("已删除")
                    finish()
                    // 通知移除这条动态
                    CommandDispatcher.getInstance().channel("dynamic_delete").post(userIdForComment)
                }
            }, {
                if (it is ServerException) ToastUtil.show(it.message)
            })
    }

    fun addComment(bean: CommentResultBean) {
        val comment = CommentBean()
        comment.vip_status = loginBean?.vip_status ?: 0
        comment.user_nickname = loginBean?.user_nickname ?: ""
        comment.user_avatar = loginBean?.user_avatar ?: ""
        comment.user_id = loginBean?.user_id ?: ""
        comment.user_number = loginBean?.user_number ?: ""
        comment.user_gender = loginBean?.user_gender ?: ""
        comment.user_birth = loginBean?.user_birth ?: "1980-1-1"
        comment.user_real_certification_flg = loginBean?.user_real_certification_flg ?: ""
        comment.user_realname_certification_flg = loginBean?.user_realname_certification_flg ?: ""
        comment.comment_content = bean.comment_content
        comment.comment_id = bean.comment_id
        comment.comment_update_time = bean.create_time.toLong()

        // The new comment goes to the top, ahead of the loaded pages.
        commentItems.add(0, CommentItemViewModel(this, comment))
        val total = commentTotal.value
        updateCommentCount((total?.plus(1)) ?: bean.posts_comment_num)
        updateEmptyState()
    }

    fun hasCommentsOnScreen(): Boolean {
        val bean = movingBean ?: return false
        // Returns true only when the status text is the rejected value or the in-review value.
        return bean.movingStatusText == "审核不通过" || bean.movingStatusText == "审核中"
    }

    fun finishInput() {
        toolbar.inputFinished.value = true
        toolbar.clearInputEvent.call()
    }

    fun onLikeClick(isNotNeedEvent: Boolean = false) {
        movingBean?.let {
            // Flips Y and N; any other value becomes Y.
            it.is_like = if (it.is_like == "Y") "N" else "Y"
        }
        userLikedLive.value = movingBean?.is_like == "Y"
        movingBean?.let {
            if (it.is_like == "N") {
                // Adjusts the stored count in step with the flip; for example, N with 10 likes
                // becomes Y with 11.
                it.short_posts_like_num -= 1
            } else {
                it.short_posts_like_num += 1
            }
            updateLikeCount(movingBean?.short_posts_like_num ?: 0)
        }
        // Callers reacting to another screen's event pass true, so the change is not sent again.
        if (!isNotNeedEvent) {
            // 通知其他页面同步点赞状态
            CommandDispatcher.getInstance().channel("dynamic_like")
                .post(LikeEvent(userIdForComment, movingBean?.is_like))
        }
    }

    fun updateLikeCount(i: Int) {
        // For example, 100 shows "99+"; there is no lower bound here.
        likeCount.value = if (i > 99) "99+" else i.toString()
    }

    override fun onTopBarRightClick() {
        super.onTopBarRightClick()
        // Compares the displayed author id with the logged-in user's id.
        val ownerId = userIdField.value
        val currentUserId = AppContext.getInstance().userRepository.loginUser.value?.user_id.toString()
        if (ownerId == currentUserId) {
            val bean = movingBean ?: return
            if (bean.movingStatusText == "审核中") {
                ToastUtil.show("动态审核中，暂不可进行操作")
                return
            }
            // Owners get the more menu, unless the post is in review; everyone else is sent to the
            // report screen.
            moreMenuEvent.call()
        } else {
            RouterUtil.build("/module_user/report/activity").launch()
        }
    }
}
