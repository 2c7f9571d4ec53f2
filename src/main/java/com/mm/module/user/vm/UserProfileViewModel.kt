/*
 * The profile page's view model (layout activity_user_main and its "about" tab fragment_user_info):
 * the state the two bindings show - the user record, the photo, label, like and interest lists,
 * the voice sign, the call and accost entries, the sign-in dot - and the commands they bind. The
 * profile screen sets the user and fills this state when it loads the record; a user looking at
 * their own page (isSelf) gets the edit entries.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.TextFilterUtils
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.BR
import com.mm.lib.common.vm.AccostViewModel
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.UserMainBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class UserProfileViewModel : BaseViewModel() {
    var userId: String? = null
    var isSelf = false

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
        if (isSelf) RouterUtil.build("/labelSelect/activity").withString("type", type).launch()
    }
    val labelTitleClickCommand = BindingCommand { labelClickCommand.execute("label") }
    val titleCommand = BindingCommand { labelClickCommand.execute("label") }
    val actionButtonCommand = BindingCommand { editDataCommand.execute() }

    val avatarClickCommand = BindingCommand {}
    val popupCommand = BindingCommand {}
    val signInClickCommand = BindingCommand {}
    val videoCallClickCommand = BindingCommand {}
    val voiceRecordClickCommand = BindingCommand {}
}
