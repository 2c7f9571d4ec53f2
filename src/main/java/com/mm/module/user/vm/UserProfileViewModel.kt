/*
 * The profile page's view model (layout activity_user_main and its "about" tab fragment_user_info):
 * the state the two bindings show - the user record, the photo, label, like and interest lists,
 * the voice sign, the call and accost entries, the sign-in dot - and the commands they bind. The
 * profile screen sets the user and loads the record (profile/personal) on every show; a user
 * looking at their own page (isSelf) gets the edit entries, another user's page the follow button,
 * the report/block popup (pageStateCommand), accost and call (through the message provider).
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import android.media.MediaPlayer
import app.api.UserInfoApi
import app.api.setBlack
import app.api.setFollow
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.base.utils.TextFilterUtils
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.BR
import com.mm.lib.common.vm.AccostViewModel
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.UserMainBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class UserProfileViewModel : BaseViewModel2() {
    private var shownUserId: String? = null
    val userId: String? get() = shownUserId
    var isSelf = false
    /** Whether the viewer has blocked this user; the popup offers unblock then. */
    var isBlacked = false

    /** A photo of the strip was tapped: the banner shows it. */
    val selectedPhotoCommand = LiveCommand<UserMainBean.UserPhotoBean>()
    /** The strip was filled: it scrolls to its end. */
    val photoWallCommand = LiveCommand<Any>()
    /** The banner's photos. */
    val photoListCommand = LiveCommand<List<UserMainBean.UserPhotoBean>>()
    /** The "more" button: the report/block popup. */
    val pageStateCommand = LiveCommand<Any>()
    private var player: MediaPlayer? = null

    val userMain = MutableLiveData<UserMainBean>()
    /** The fragment's binding reads the record under this name. */
    val userMainBean get() = userMain

    val accostViewModel = AccostViewModel(this)

    val avatarVisibility = MutableLiveData(View.VISIBLE)
    val chatTextCommand = LiveCommand("")
    val labelTitleCommand = LiveCommand("")
    val videoCallLabel = LiveCommand("")
    val likeAnimOffset = MutableLiveData(0)
    val signDotIcon = MutableLiveData<Drawable?>()
    val signDotVisibility = MutableLiveData(View.GONE)
    val signInEnabled = MutableLiveData(false)
    val voiceDurationText = MutableLiveData("")
    val voiceIconVisibility = MutableLiveData(View.GONE)
    val voicePlayIcon = MutableLiveData<Drawable?>()
    val voiceRecordVisibility = MutableLiveData(View.GONE)

    val photoItemBinding: ItemBinding<Any> = ItemBinding.of(BR.item, UserLayoutIds.item_user_main_photo)
    val photoItems: ObservableList<Any> = ObservableArrayList()
    val tagItemBinding: ItemBinding<Any> = ItemBinding.of(BR.item, UserLayoutIds.item_common_label)
    val labelItems: ObservableList<Any> = ObservableArrayList()
    val likeItems: ObservableList<Any> = ObservableArrayList()
    val interestItems: ObservableList<Any> = ObservableArrayList()

    val labelTitle = MutableLiveData("")
    val likeTitle = MutableLiveData("")
    val interestTitle = MutableLiveData("")
    val labelDrawable = MutableLiveData<Drawable?>()
    val likeDrawable = MutableLiveData<Drawable?>()
    val interestDrawable = MutableLiveData<Drawable?>()
    val actionButtonText = MutableLiveData("")
    val actionButtonVisibility = MutableLiveData(View.GONE)
    val extraButtonVisible = MutableLiveData(false)
    val vipVisibility = MutableLiveData(View.GONE)
    val activeVisibility = MutableLiveData(View.GONE)

    /** 编辑资料 */
    val editDataCommand = BindingCommand {
        RouterUtil.build("/module_user/editData/activity").launch()
    }

    /** 复制用户编号 */
    val idCommand = BindingCommand {
        TextFilterUtils.copyText(AppContext.instance, userMain.value?.user_number)
        ToastUtil.show("复制成功")
    }

    /** 我的标签 / 喜欢的类型（"label" / "like"），只对自己的主页打开编辑 */
    val labelClickCommand = BindingCommand<String> { type ->
        if (isSelf) RouterUtil.build("/labelSelect/activity").withString("category", type).launch()
    }
    val labelTitleClickCommand = BindingCommand { labelClickCommand.execute("label") }
    val titleCommand = BindingCommand { labelClickCommand.execute("label") }
    /** 编辑资料 on one's own page, 关注 / 已关注 on another's. */
    val actionButtonCommand = BindingCommand { if (isSelf) editDataCommand.execute() else follow() }

    val avatarClickCommand = BindingCommand { userMain.value?.let { RouterUtil.build("/module_home/image/activity").withInt("index", 0).withString("pics", it.user_avatar).launch() } }
    val popupCommand = BindingCommand { pageStateCommand.call() }
    val signInClickCommand = BindingCommand {}
    /** 视频通话: placed by the message provider. */
    val videoCallClickCommand = BindingCommand { userId?.let { RouterUtil.load(IMessageProvider::class.java)?.videoCall(it, "MIC_ENTER_PAGE_USER_MAIN", true) } }
    /** One's own voice sign is recorded again; another user's is played or stopped. */
    val voiceRecordClickCommand = BindingCommand {
        if (isSelf) RouterUtil.build("/module_user/recordVoice/activity").launch()
        else if (player != null) stopVoice()
        else userMain.value?.user_voice?.takeIf { it.isNotEmpty() }?.let { playVoice(it) }
    }
    /** 私信 */
    init {
        chatTextCommand.set("私信")
        videoCallLabel.set("视频通话")
    }

    fun setUserId(id: String?) {
        shownUserId = id
    }

    fun updateSelfState(self: Boolean) {
        isSelf = self
        actionButtonVisibility.value = View.VISIBLE
        actionButtonText.value = if (self) "编辑资料" else "关注"
        avatarVisibility.value = if (self) View.GONE else View.VISIBLE
    }

    /** Reads the user's page and fills the state the two bindings show. */
    fun loadUserMain() {
        val id = userId ?: return
        UserInfoApi.userDetail(id).subscribe({ bean ->
            isBlacked = bean.is_black == "Y"
            if (!isSelf) actionButtonText.value = if (bean.is_follow == "Y") "已关注" else "关注"
            voiceRecordVisibility.value = if (isSelf || bean.user_voice.isNotEmpty()) View.VISIBLE else View.GONE
            voiceDurationText.value = if (bean.user_voice.isEmpty()) "" else "${bean.user_voice_duration}\""
            accostViewModel.initProbe(false, bean.user_id, bean.user_birth, bean.user_avatar, bean.user_nickname,
                bean.user_city, bean.user_gender, "", !isSelf, "user_main")
            photoItems.clear()
            photoItems.addAll(bean.user_photo_wall)
            labelTitle.value = "我的标签"
            likeTitle.value = "喜欢的类型"
            labelItems.clear()
            bean.user_label.forEachIndexed { i, label -> labelItems.add(LabelItemViewModel(this, label, i)) }
            likeItems.clear()
            bean.user_like.forEachIndexed { i, label -> likeItems.add(LabelItemViewModel(this, label, i)) }
            userMain.value = bean
            photoListCommand.set(bean.user_photo_wall)
            photoWallCommand.call()
        }, {
            LTLogUtil.userE("userDetail ERROR ${it.message}")
            ToastUtil.show(it.message)
        })
    }

    private fun follow() {
        val id = userId ?: return
        UserInfoApi.setFollow(id).subscribe({ followed ->
            actionButtonText.value = if (followed) "已关注" else "关注"
            ToastUtil.show(if (followed) "关注成功" else "已取消关注")
        }, { ToastUtil.show(it.message) })
    }

    /** Asks first, then blocks: the user leaves the home list and the chats. */
    fun showBlockDialog() {
        val activity = ActivityHolder.getTopActivity() ?: return
        DialogUtil.stringDialog(activity, "拉黑后将不再看到对方，对方也无法与你聊天，确定拉黑吗？") {
            negativeButton { it.dismiss() }
            positiveButton {
                it.dismiss()
                blockUser()
            }
        }.show()
    }

    fun blockUser() {
        val id = userId ?: return
        UserInfoApi.setBlack(id).subscribe({
            isBlacked = true
            ToastUtil.show("已拉黑")
        }, { ToastUtil.show(it.message) })
    }

    fun cancelBlockUser() {
        val id = userId ?: return
        UserInfoApi.removeBlack(id).subscribe({
            isBlacked = false
            ToastUtil.show("已取消拉黑")
        }, { ToastUtil.show(it.message) })
    }

    /** The strip's index of the photo or video [id]; 0 when it is not there. */
    fun selectPhotoById(id: String): Int =
        photoItems.indexOfFirst { (it as UserMainBean.UserPhotoBean).let { p -> p.photo_wall_video.ifEmpty { p.photo_wall_images } == id } }.coerceAtLeast(0)

    /** The sign-in dot shows on one's own page's second tab only. */
    fun updateSignInState(show: Boolean) {
        signInEnabled.value = show && isSelf
        signDotVisibility.value = if (show && isSelf) View.VISIBLE else View.GONE
    }

    private fun playVoice(url: String) {
        MediaPlayer().also { player = it }.apply {
            setOnCompletionListener { stopVoice() }
            runCatching { setDataSource(url); prepare(); start() }.onFailure { stopVoice() }
        }
    }

    fun stopVoice() {
        player?.release()
        player = null
    }

    fun onPageShown() {
        loadUserMain()
    }

    fun onPageHidden() {
        stopVoice()
    }
}
