/*
 * One post in a feed list (layout item_moving, bound by MovingDetailBinding): the author's avatar,
 * nickname, online dot and accost button (chatVm), the text, the pictures (one large, two side by
 * side, or a grid of three and more; a video shows as one large picture), the like and comment
 * counts, and for the user's own posts the review label. Likes go through the parent MovingListVm;
 * toggleLike flips the local state and tells the other screens on "dynamic_like".
 */
package com.mm.module.moving.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BR
import com.mm.lib.common.vm.AccostViewModel
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.moving.R
import com.mm.module.moving.model.LikeEvent
import com.mm.module.moving.model.MovingBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.mm.lib.common.R as CommonR

class MovingDetailVm(val parent: MovingListVm, val moving: MovingBean, userId: String?) : BaseViewModel3(parent) {

    private val images = moving.short_posts_images.split(",").filter { it.isNotEmpty() }

    val avatar = LiveCommand(moving.user_avatar)
    val nickname = LiveCommand(moving.user_nickname)
    val vipColor = LiveCommand(getColor(if (moving.vipFlg()) CommonR.color.color_FE1531 else CommonR.color.color_main_text))
    val onlineVisibility = ObservableField(if (moving.user_online == "Y") View.VISIBLE else View.GONE)
    val updateTime = LiveCommand(UserUtil.formatTime(moving.short_posts_update_time))

    val content = MutableLiveData(moving.short_posts_word)
    /** The visibility of the text: gone when the post has none. */
    val ipAddress = MutableLiveData(if (moving.short_posts_word.isEmpty()) View.GONE else View.VISIBLE)

    /** One picture, or the video, shown large. */
    val imageVisible = MutableLiveData(moving.short_posts_video.isNotEmpty() || images.size == 1)
    val singleImage = MutableLiveData(moving.short_posts_video.ifEmpty { images.firstOrNull() ?: "" })
    /** Two pictures side by side. */
    val moreShown = MutableLiveData(moving.short_posts_video.isEmpty() && images.size == 2)
    val firstImage = MutableLiveData(images.getOrElse(0) { "" })
    val secondImage = MutableLiveData(images.getOrElse(1) { "" })
    /** Three pictures and more, in a grid. */
    val multiImage = MutableLiveData(moving.short_posts_video.isEmpty() && images.size > 2)
    val itemList: ObservableList<PicItemViewModel> = ObservableArrayList<PicItemViewModel>().apply {
        if (multiImage.value == true) addAll(images.map { PicItemViewModel(this@MovingDetailVm, it) })
    }
    val itemBinding: ItemBinding<PicItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.moving_item_detail_pic)

    val liked = LiveCommand(moving.is_like() == "Y")
    /** The like count as shown beside the like icon. */
    val commentCount = LiveCommand(countText(moving.short_posts_like_num))
    val commentCountText = LiveCommand(countText(moving.short_posts_comment_num))

    /** The review label, shown on the user's own posts while in review or rejected. */
    val statusText = ObservableField(moving.movingStatusText)
    val statusColor = LiveCommand<Drawable>(getDrawable(moving.movingStatusColor))
    val pendingVisibility = ObservableField(
        if (moving.user_id == PreferenceUtil.getString("login_user_id", "") && moving.movingStatusText.isNotEmpty()) View.VISIBLE else View.GONE
    )

    val chatVm = AccostViewModel(parent).apply {
        initProbe(moving.user_chat_up == "Y", moving.user_id, moving.user_birth, moving.user_avatar, moving.user_nickname,
            moving.user_city, moving.user_gender, moving.user_member_flg, moving.user_id != userId, "feed_list")
    }

    val likeCommand = BindingCommand { parent.toggleLike(this) }
    val detailCommand = BindingCommand { parent.openMovingDetail(this) }
    val detailCommand2 = BindingCommand { parent.openMovingDetail(this) }
    val commentCommand = BindingCommand { parent.openMovingDetail(this) }
    val moreCommand = BindingCommand { parent.openMovingDetail(this) }
    val userCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity").withObject("userId", moving.user_id).launch()
    }
    /** The two side-by-side pictures open the pictures full screen at their index. */
    val picCommand = BindingCommand<Int> { index -> openPicture(index) }
    val imageListCommand = BindingCommand<View> { view ->
        (view as androidx.recyclerview.widget.RecyclerView).layoutManager = GridLayoutManager(view.context, 3)
    }

    fun openPicture(index: Int) {
        RouterUtil.build("/module_home/image/activity").withInt("index", index)
            .withString("pics", images.joinToString(",")).launch()
    }

    /**
     * Flips the like state and count; sendEvent tells the other screens. fromEvent marks a change
     * that came from another screen.
     */
    fun toggleLike(sendEvent: Boolean = true, fromEvent: Boolean = false) {
        val nowLiked = moving.is_like() != "Y"
        moving.is_like = if (nowLiked) "Y" else "N"
        moving.short_posts_like_num += if (nowLiked) 1 else -1
        liked.value = nowLiked
        commentCount.value = countText(moving.short_posts_like_num)
        if (fromEvent) LTLogUtil.dynamicI("列表同步点赞 ${moving.short_posts_id} : ${moving.is_like}")
        if (sendEvent) {
            CommandDispatcher.getInstance().getEvent<LikeEvent>("dynamic_like").value = LikeEvent(moving.short_posts_id, moving.is_like)
        }
    }

    /** The author was greeted: the accost button becomes a chat button. */
    fun requestChatUp(chatted: Boolean) = chatVm.updateButtonState(chatted)

    private fun countText(count: Int) = if (count > 99) "99+" else count.toString()
}
