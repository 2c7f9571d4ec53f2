/*
 * Turns one CommentBean into bindable display state for a top-level comment in a post's detail
 * list and handles the user actions on it. The init block fills the LiveCommand fields once from
 * the bean and seeds replyItems with at most one reply. refreshCommand then pages further replies
 * from MovingRepository into that same list, and page tracks which page to request next. The
 * operate dialog hands reply, profile and delete to small action classes that hold this item and
 * call back into the owning MovingDetailViewModel, which owns the comment list and the comment
 * count.
 */
package com.mm.module.moving.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import com.google.gson.Gson
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.moving.dialog.MovingReplyOrOperateDialog
import com.mm.module.moving.model.CommentBean
import repository.MovingRepository
import toast.ToastUtil
import com.mm.lib.common.BR
import res.LayoutIds
import res.ColorRes
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.rxjava3.functions.Consumer
import com.mm.lib.base.utils.launch

/**
 * 评论列表item的ViewModel
 */
class CommentItemViewModel(
    var viewModel: MovingDetailViewModel,
    var commentBean: CommentBean
) : BaseViewModel3(viewModel) {
    //用户头像
    val userAvatar = LiveCommand("")

    //用户昵称
    val userNickname = LiveCommand("")

    //昵称颜色
    var nicknameColor = LiveCommand(viewModel.getColor(ColorRes.color_main_text))

    //性别 1男 2女
    val gender = LiveCommand(0)

    //真人认证
    val realCertVisible = LiveCommand(View.GONE)

    //实名认证
    val realnameCertVisible = LiveCommand(View.GONE)

    //是否线上
    val onlineVisible = LiveCommand(if(commentBean.user_online=="N") View.GONE else View.VISIBLE)

    //更新时间
    val updateTime = LiveCommand("")

    //评论的文本内容
    val content = LiveCommand("")

    //回复用户昵称
    val replyUserNickname = LiveCommand("")

    //展示的二级评论
    val replyItems = ObservableArrayList<Any>()

    //二级评论的布局绑定实体
    val itemBinding: ItemBinding<Any> = ItemBinding.of(BR.move_viewModel, LayoutIds.moving_item_detail_comment_reply)

    //二级评论详情的page
    var page = 1

    //二级评论pagesize
    val pageSize = 20

    //更多二级评论是否可见
    val moreVisible = LiveCommand(View.GONE)

    /**
     * 跳转到个人主页
     */
    var profileCommand = BindingCommand {
        openUserProfile()
    }

    /**
     * 更多操作
     */
    val moreCommand = BindingCommand { showOperateDialog() }

    /**
     * 查看更多二级评论
     */
    val refreshCommand = BindingCommand { loadReplyDetail() }

    /**
     * 展示操作弹框
     */
    private fun showOperateDialog() {
        ActivityHolder.topActivity()?.let {
            // Edit options are enabled only when the comment author id equals the logged-in user's
            // id. When the login info is missing, the right side is null.
            val shouEdit = commentBean.user_id == viewModel.getAppVM()?.loginInfo()
                ?.value?.user_id
            val dialog = MovingReplyOrOperateDialog(it, shouEdit)
            dialog.setOnReplyClick(ReplyAction(this))
            dialog.setOnProfileClick(OpenProfileAction(this))
            dialog.setOnDeleteClick(DeleteCommentAction(this))
            dialog.show(
                it.supportFragmentManager,
                "MovingReplyOrOperateDialog"
            )
        }
    }

    init {
        userAvatar.set(commentBean.user_avatar)
        userNickname.set(commentBean.user_nickname)
        updateTime.set(UserUtil.formatTime(commentBean.comment_update_time))
        content.set(commentBean.comment_content)
        // Any gender string other than "male", including an empty one, maps to 2, so gender is
        // never 0 after init even though it starts at 0.
        gender.set(if (commentBean.user_gender == "male") 1 else 2)
        nicknameColor.set(if (commentBean.vip_status == 1) viewModel.getColor(ColorRes.color_FE1531) else viewModel.getColor(ColorRes.color_main_text))
        realCertVisible.set(if (commentBean.user_real_certification_flg == "Y") View.VISIBLE else View.GONE)
        realnameCertVisible.set(if (commentBean.user_realname_certification_flg == "Y") View.VISIBLE else View.GONE)
        replyUserNickname.set(commentBean.replyUserNickName)
        // Only the one embedded reply is shown at first, and only when its text is non-empty.
        if (commentBean.comment.comment_content.isNotEmpty()) {
            replyItems.add(ReplyItemViewModel(viewModel, commentBean.comment))
        }
        // The more link appears only when count exceeds the single reply already shown. For
        // example, count 3 shows one reply plus the link, and count 1 shows no link.
        if (commentBean.comment.count > 1) {
            moreVisible.set(View.VISIBLE)
        }
        page = 1
    }

    /**
     * 打开个人主页
     */
    private fun openUserProfile() {
        val loginSex = PreferenceUtil.getInt("login_user_sex", 1)
        // After init, gender is 1 or 2. The profile opens only when it differs from the stored
        // login sex, which defaults to 1, so a tap on a same-sex commenter does nothing.
        if (gender.get() == null || loginSex != gender.get()) { //与登录用户性别不同才进入主页
            RouterUtil.build("/module_user/userMain/activity").withObject("userId", commentBean.user_id ?: "")
                .launch()
        }
    }

    /**
     * 删除此评论
     */
    class DeleteCommentAction(private val commentViewModel: CommentItemViewModel) : Function0<Unit> {
        /**
         * Local state changes only in DeleteCommentSuccessHandler. On error the item stays in the
         * list and only a log line is written.
         */
        override fun invoke() {
            MovingRepository.deleteComment(
                commentViewModel.viewModel.movingId(),
                commentViewModel.commentBean.comment_id
            )
                .applySchedulers()
                .subscribe(
                    DeleteCommentSuccessHandler(commentViewModel),
                    DeleteCommentErrorHandler(commentViewModel)
                )
        }

        /**
         * 删除评论 成功处理
         */
        class DeleteCommentSuccessHandler(private val commentViewModel: CommentItemViewModel) :
            Consumer<Any> {
            override fun accept(it: Any) {
                LTLogUtil.dynamicI("deleteComment --> Sucuess comment_id=${commentViewModel.commentBean.comment_id}")
                val viewModel = commentViewModel.viewModel
                // Removes this exact item instance from the parent's list, then lowers the shown
                // count by one. The count is read back from the parent's observable and must be
                // non-null and numeric here, or the !! and toInt throw.
                viewModel.commentItems().remove(commentViewModel)
                viewModel.updateCommentCount(viewModel.commentCount().get()!!.toInt() - 1)
            }
        }

        /**
         * 删除评论 错误处理
         */
        class DeleteCommentErrorHandler(private val commentViewModel: CommentItemViewModel) :
            Consumer<Throwable> {
            override fun accept(it: Throwable) {
                LTLogUtil.dynamicE("deleteComment --> ERROR comment_id=${commentViewModel.commentBean.comment_id} error=${it.cause?.message}")
            }

        }

    }

    /**
     * 回复评论
     */
    class ReplyAction(private val commentViewModel: CommentItemViewModel) : Function0<Unit> {
        override fun invoke() {
            val viewModel = commentViewModel.viewModel
            viewModel.replyComment(commentViewModel)
        }
    }

    /**
     * 需要跳转个人主页
     */
    class OpenProfileAction(private val commentViewModel: CommentItemViewModel) : Function0<Unit> {
        /**
         * Unlike profileCommand, this path applies no gender check. Nothing happens when
         * IUserProvider cannot be loaded.
         */
        override fun invoke() {
            RouterUtil.load(IUserProvider::class.java)
                ?.openUserHome(commentViewModel.commentBean.user_id)
        }
    }

    /**
     * 获取二级评论详情
     */
    private fun loadReplyDetail() {
        LTLogUtil.dynamicI("getReplyDetail,开始获取评论详情")
        // On the first call page is 1, so the seeded reply is cleared and replaced; later calls
        // append. page advances only after a non-empty result, so an empty page leaves it
        // unchanged and only hides the more link.
        MovingRepository.getReplyDetail(commentBean.comment_id, page, pageSize)
            .subscribe(Consumer {
                LTLogUtil.dynamicI("getReplyDetail，结果 = ${Gson().toJson(it)}")
                // A full page keeps the link visible and a short one hides it. For example, 20
                // items keeps it and 7 items hides it.
                moreVisible.set(if (it.size >= pageSize) View.VISIBLE else View.GONE)
                if (it.size == 0) return@Consumer
                if(page==1) replyItems.clear()
                page++;
                replyItems.addAll(it.map { it ->
                    ReplyItemViewModel(viewModel, it)
                })
            }, ReplyDetailErrorHandler)
    }

    /**
     * 获取二级评论详情失败处理
     */
    object ReplyDetailErrorHandler : Consumer<Throwable> {
        /**
         * Only a ServerException message is shown to the user. Every error is still printed and
         * logged.
         */
        override fun accept(it: Throwable) {
            if (it is ServerException) {
                ToastUtil.show(it.message)
            }
            it.printStackTrace()
            LTLogUtil.dynamicE("getReplyDetail，错误 = ${it.message}")
        }
    }
}
