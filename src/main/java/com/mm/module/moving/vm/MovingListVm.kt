/*
 * Pages posts from MovingRepository into observable MovingDetailVm items and keeps the empty view,
 * like state and chat-up flags in step. fetchPage does the loading: a refresh resets to page 1 and
 * replaces the items, and a load more moves to the next page and appends. init listens for
 * deletes, edits, probes and likes made elsewhere. A new like can queue a simulated call in
 * callManager, which unUnit releases.
 */
package com.mm.module.moving.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import call.CallManager
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseListViewModel
import com.mm.module.moving.model.LikeEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import repository.MovingRepository
import com.mm.lib.common.BR
import resources.R
import toast.ToastUtil
import com.mm.lib.base.utils.launch

class MovingListVm : BaseListViewModel() {

    /**
     * Every fetchPage call sets this, so the two commands below reuse the user from the last
     * fetch.
     */
    var userId: String? = null        //用户id

    private val callManager = CallManager()

    //加载更多
    var loadMoreCommand = BindingCommand {
        fetchPage(userId = userId)
    }

    //刷新
    var refreshCommand = BindingCommand {
        fetchPage(false, userId = userId)
    }

    val hasItems = LiveCommand(false)
    val loadingFlag = LiveCommand<Boolean>()

    var items: ObservableList<MovingDetailVm> = ObservableArrayList()

    var itemBinding: ItemBinding<MovingDetailVm> = ItemBinding.of(BR.viewModel, R.layout.item_moving)

    var emptyVisibility = MutableLiveData<Int>()
    var emptyText = MutableLiveData<String>()

    /**
     * Chooses which list is shown and is sent with every request; refreshEmptyView picks its text
     * from it, and type 3 compares userId with the logged-in id.
     */
    var refreshState = 1    //列表类型，同时作为请求参数
    var pageIndex = 1    //页码
    private val pageSize = 20  //每页数量

    fun removeItem(item: MovingDetailVm?) {
        item?.also {
            items.remove(it)
            refreshEmptyView()
        }
    }


    private fun refreshEmptyView() {
        emptyVisibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
        emptyText.value = when (refreshState) {
            1 -> "暂无动态"
            3 -> if (userId == PreferenceUtil.getString("login_user_id", "")) {
                "还没有动态，快去发布动态吧～"
            } else {
                "Ta当前没有发布动态哦"
            }
            else -> "您关注的人还没发布动态哦"
        }
        hasItems.value = !items.isEmpty()
    }

    fun openMovingDetail(itemMovingVm: MovingDetailVm) {
        RouterUtil.build("/module_dynamic/detail/activity").withObject("id", itemMovingVm.moving.getShort_posts_id()).withObject("need_input", true).launch()
    }

    /**
     * 获取动态列表
     *
     * @param userId 用户ID
     */
    fun fetchPage(is_add: Boolean = true, userId: String? = null) {
        // The page counter moves before the request goes out: after a refresh pageIndex is 1, so
        // the next load more asks for page 2.
        this.userId = userId
        if (!is_add) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        // A response that is not a success sets the refresh state to 4 when appending or 2 when
        // refreshing and refreshes the empty view; the response itself is passed on unchanged.
        MovingRepository.getMovingList(pageIndex, pageSize, refreshState, userId.orEmpty()).map {
            if (!it.isSuccess()) {
                if (is_add) pageIndex--
                updateRefreshState(if (is_add) 4 else 2)
                refreshEmptyView()
            }
            return@map it
        }.filter { it.isSuccess() && it.getData() != null }.map { it.getData()!! }.doFinally {
            refreshEmptyView()
        }
            .subscribe({
                // 第一页时同步动态通知红点
                if (pageIndex == 1 && refreshState == 1){
                    // The value posted is true when the notice read flag is above zero.
                    CommandDispatcher.Companion.getInstance()
                        .getEvent<Boolean>("dynamic_has_notice")
                        .post(it.getNotice_read_flg() > 0)
                }
                // On page 1 the old items are cleared, so a refresh does not pile onto the earlier
                // list.
                if (pageIndex == 1) {
                    items.clear()
                }
                it.getList()?.also { result ->
                    items.addAll(result.map { movingBean -> MovingDetailVm(this, movingBean, userId) })
                    // A short page means there is no more data: with a pageSize of 20, 7 results
                    // give 5, while a full 20 give 1 on the first page or 3 on later pages.
                    if (pageIndex == 1) {
                        updateRefreshState(if (result.size < pageSize) 5 else 1)
                    } else {
                        updateRefreshState(if (result.size < pageSize) 5 else 3)
                    }
                }
                refreshEmptyView()

            }, { throwable ->
                if (is_add) pageIndex--
                updateRefreshState(if (is_add) 4 else 2)
                // A thrown error reports the same states as a failed response and leaves the items
                // as they were.
                throwable.printStackTrace()
            })
    }

    fun toggleLike(itemMovingVm: MovingDetailVm) {
        // The request asks for the opposite of the current state, where "Y" marks a post that is
        // already liked.
        val targetLike = itemMovingVm.moving.is_like() != "Y"
        val targetUserId = itemMovingVm.moving.getUser_id()   // 点赞用户id
        val isFemale = "female" == itemMovingVm.moving.getUser_gender()  // 点赞用户性别

        MovingRepository.likeMoving(itemMovingVm.moving.getShort_posts_id(), targetLike,targetUserId).subscribe({
            //状态取反
            itemMovingVm.toggleLike()
            // The local state was flipped above only after the request succeeded; only a new like
            // on a female author schedules a call.
            if (targetLike && isFemale) {
                LTLogUtil.callI("模拟通话 动态列表点赞成功 userId=$targetUserId nickname=${itemMovingVm.moving.getUser_nickname()}")
                val delay = SimulatedCallUtil.scheduleCall(itemMovingVm.moving)
                // scheduleCall may return null, and then no call is queued.
                delay?.let { callManager.addCall(it) }
            } else if (targetLike) {
                LTLogUtil.callI("模拟通话 动态列表点赞成功但不拉起 gender=" + itemMovingVm.moving.getUser_gender() + " userId=" + targetUserId)
            }
        }, { throwable ->
            if (throwable is ServerException) {
                ToastUtil.show(throwable.message)
            }
        })
    }

    override fun init() {
        super.init()
        // The observers are tied to lifecycleOwner, so if there is no owner none of these events
        // are handled.
        lifecycleOwner?.also {
            //删除动态
            CommandDispatcher.Companion.getInstance().getEvent<String>("dynamic_delete").observe(it) { deletedMovingId ->
                removeItem(items.firstOrNull { vm ->
                    vm.moving.getShort_posts_id() == deletedMovingId
                })
            }
            //动态编辑后刷新列表
            CommandDispatcher.Companion.getInstance().getEvent<String>("dynamic_edit").observe(it) {
                refreshCommand.execute()
            }

            //探聊后更新该用户的搭讪状态
            CommandDispatcher.Companion.getInstance().getEvent<String>("dynamic_probe_user").observe(it) { user_id ->

                if (refreshState == 1 || refreshState == 2) {
                    // The probe only applies to list types 1 and 2, where every post by that user
                    // is marked as chatted up.
                    items.filter { user_id == it.moving.getUser_id() }.forEach {
                        it.moving.setUser_chat_up("Y")
                        it.requestChatUp(true)
                    }
                }

            }

            // 监听动态列表中的点赞状态
            CommandDispatcher.Companion.getInstance().getEvent<LikeEvent>("dynamic_like").observe(it) {
                LTLogUtil.dynamicE("监听动态详情中的点赞, event = ${it.getMovingId()} : ${it.isLike()}")
                // Only an item whose like state differs from the event is toggled, so a like this
                // list already applied is not flipped back.
                val itemMovingVm = items.firstOrNull { itemVM ->
                    itemVM.moving.getShort_posts_id() == it.getMovingId() && itemVM.moving.is_like() != it.isLike()
                }
                // 发现有不对应的情况
                if (itemMovingVm != null) {
                    itemMovingVm.toggleLike(false, true)
                }
            }
        }

    }


    /**
     * The call manager holding calls queued by toggleLike is released before the base teardown.
     */
    override fun unUnit() {
        callManager.release()
        super.unUnit()
    }
}
