/*
 * A post's detail (/module_dynamic/detail/activity, "id" the post's id, "need_input" to start in
 * the comment input): the author with the accost button, the text and pictures, the like and
 * comment counts, the comments with their replies, and the comment input at the bottom. All of it
 * comes from MovingDetailViewModel; the title bar's right button opens the owner's menu (edit,
 * delete) or the report screen.
 */
package com.mm.module.moving.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.launchInLifecycle
import com.mm.lib.common.BR
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.dialog.BottomListDialog
import com.mm.lib.common.ui.widget.ProbeView
import com.mm.lib.common.vm.AccostViewModel
import com.mm.module.moving.R
import com.mm.module.moving.vm.MovingDetailViewModel
import image.ImageAdapter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters

@Route(path = "/module_dynamic/detail/activity")
class MovingDetailActivity : BaseActivity<MovingDetailViewModel>() {

    /**
     * Filled by MovingDetailActivity$$ARouter$$Autowired through the JSON service. It stays empty
     * when the extra is missing, and it is passed on only as userIdForComment.
     */
    @Autowired(name = "id")
    @JvmField
    var id = ""

    /**
     * false unless the extra is given. It is read once, at the end of initData, to focus the
     * input.
     */
    @Autowired(name = "need_input")
    @JvmField
    var needInput = false

    override fun getLayoutId() = R.layout.moving_activity_detail

    override fun getViewModelClass() = MovingDetailViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        val vm = vm
        vm.userIdForComment = id
        // The accost view model is built around the detail view model, handed to the probe view
        // and kept on the detail view model.
        vm.accostViewModel = AccostViewModel(vm).also { ProbeView.setVm(view(R.id.moving_probe), it) }
        // The title bar is bound by hand. Setting lifecycleOwner lets its LiveData-backed
        // expressions update while the activity is active.
        DataBindingUtil.bind<ViewDataBinding>(view(R.id.moving_title))?.let {
            it.lifecycleOwner = this
            it.setVariable(BR.titleVm, vm.titleViewModel)
        }
        // Scrolling to the end loads the next page of comments.
        view<NestedScrollView>(R.id.moving_scroll).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, y, _, oldY ->
            if (y > oldY && !v.canScrollVertically(1)) vm.loadMoreCommand.execute()
        })

        val status = view<TextView>(R.id.moving_status)
        // Only statusText carries this callback. statusVisibility is read only when the text
        // changes, so a visibility change on its own does not reach the label.
        val statusCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                status.text = vm.statusText.get()
                // A null visibility hides the label.
                status.visibility = vm.statusVisibility.get() ?: View.GONE
            }
        }
        // Adding the callback does not call it, so the label changes only when statusText changes
        // after this point.
        vm.statusText.addOnPropertyChangedCallback(statusCallback)
        // The view model outlives the activity, so the callback is removed in onDestroy. Otherwise
        // the view model would keep its hold on this label and activity.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                vm.statusText.removeOnPropertyChangedCallback(statusCallback)
            }
        })
        // A null resource is skipped, and the label keeps its last background.
        vm.statusColor.observe(this) { it?.let(status::setBackgroundResource) }
        val avatar = view<ImageView>(R.id.moving_avatar)
        vm.userAvatarField.observe(this) { ImageAdapter.setImageUrl(avatar, it, R.drawable.placeholder_img, true) }
        avatar.setOnClickListener { vm.profileCommand.execute() }
        val nickname = view<TextView>(R.id.moving_nickname)
        vm.userNicknameField.observe(this) { nickname.text = it }
        vm.nicknameColorField.observe(this) { nickname.setTextColor(it) }
        val time = view<TextView>(R.id.moving_time)
        vm.userPostLive.observe(this) { time.text = it }
        val content = view<TextView>(R.id.moving_content)
        vm.postWordField.observe(this) { content.text = it }
        vm.postWordVisibility.observe(this) { content.visibility = it }
        // The nulls leave the adapter, item ids, view holder factory and differ config at the
        // library's defaults.
        BindingRecyclerViewAdapters.setAdapter(view(R.id.moving_pics), vm.picBinding, vm.picItems, null, null, null, null)

        val like = view<TextView>(R.id.moving_like)
        vm.likeCount.observe(this) { like.text = it }
        // The view's selected state mirrors whether the viewer liked the post.
        vm.userLikedLive.observe(this) { like.isSelected = it }
        like.setOnClickListener { vm.likeCommand.execute() }
        val comment = view<TextView>(R.id.moving_comment)
        vm.commentCountText.observe(this) { comment.text = it }
        comment.setOnClickListener { vm.commentCommand.execute() }
        BindingRecyclerViewAdapters.setAdapter(view<RecyclerView>(R.id.moving_comments), vm.commentBinding, vm.commentItems, null, null, null, null)
        val noComment = view<TextView>(R.id.moving_no_comment)
        vm.noCommentText.observe(this) { noComment.text = it }
        // The value is used directly as the visibility of the no-comment text.
        vm.hasCommentsVisible.observe(this) { noComment.visibility = it }

        val input = view<EditText>(R.id.moving_input)
        // An empty hint from the toolbar falls back to moving_input_hint.
        vm.toolbar.inputHint.observe(this) { input.hint = it.ifEmpty { getString(R.string.moving_input_hint) } }
        vm.toolbar.clearInputEvent.observe(this) { input.setText("") }
        // The text is sent as typed. The field is cleared only when clearInputEvent fires.
        view<View>(R.id.moving_send).setOnClickListener { vm.toolbar.send(input.text.toString()) }
        // true from replyStateFlow focuses the input, and false clears its focus.
        launchInLifecycle { vm.replyStateFlow.collect { if (it) input.requestFocus() else input.clearFocus() } }
        // need_input focuses the input directly at start, without waiting for replyStateFlow.
        if (needInput) input.requestFocus()

        // The image screen gets the start index and the post's comma-separated image string as a
        // single string, not a list.
        vm.picPreviewEvent.observe(this) { preview ->
            RouterUtil.build("/module_home/image/activity").withInt("index", preview.index)
                .withString("pics", preview.bean.short_posts_images).launch()
        }
        // moreMenuEvent starts at 0; a call() (null) asks for the owner's menu.
        vm.moreMenuEvent.observe(this) { if (it == null) showOwnerMenu() }
    }

    private fun showOwnerMenu() {
        // Position 0 (编辑) runs moreCommand. Any other position, here only 删除, deletes the post.
        BottomListDialog.newInstance(listOf("编辑", "删除")) { position ->
            if (position == 0) vm.moreCommand.execute() else vm.deleteMoving()
        }.show(supportFragmentManager, "MovingMoreMenu")
    }

    /**
     * requireViewById throws when the id is not in the content view, so a layout change fails in
     * initData rather than later.
     */
    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)
}
