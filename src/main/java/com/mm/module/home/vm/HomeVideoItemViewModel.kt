/*
 * Backs one card in the home video list by turning a HomeVideoBean into age, profession or height,
 * and online visibility when it is built. Its call command reads the free-call count from the
 * parent list's login data. That count decides between a free video call through the parent's
 * message provider and showing a paid call dialog.
 */
package com.mm.module.home.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.vm.ItemViewModel as BaseViewModel3
import com.mm.module.home.dialog.CallVideoDialog
import com.mm.module.home.model.HomeVideoBean

class HomeVideoItemViewModel(
    viewModel: HomeVideoListViewModel,
    item: HomeVideoBean
) : BaseViewModel3<HomeVideoListViewModel>(viewModel) {

    var videoBean = item
    val ageText = MutableLiveData<String>()
    val professionText = MutableLiveData<CharSequence>()
    val onlineVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * Does nothing when no activity is current. A count above zero starts the video call with
     * this user. A count of zero, or missing login data, shows the dialog priced by
     * appointment_video_coin instead.
     */
    val videoCallCommand = BindingCommand<Any?> {
        val activity = ActivityHolder.currentActivity() ?: return@BindingCommand
        val loginBean = viewModel.appVM?.loginData()?.value as LoginBean?
        val count = loginBean?.knapsack_item_number ?: 0
        if (count > 0) {
            viewModel.messageProvider?.videoCall(videoBean.user_id, "MIC_ENTER_PAGE_MAIN_VIDEO", true)
        } else {
            val dialog = CallVideoDialog(activity, videoBean.appointment_video_coin, videoBean.user_id)
            dialog.show(activity.supportFragmentManager, "HomeCallVideoDialog")
        }
    }

    val openUserCommand = BindingCommand<Any?> {
        RouterUtil.build("/module_user/userMain/activity")
            .withString("userId", videoBean.user_id).launch()
    }

    init {
        ageText.value = "${UserUtil.calculateAge(videoBean.user_birth)}岁"
        // Height is used only when profession is null or empty. With both empty the text stays
        // unset. Only an exact "Y" shows the online marker.
        if (!videoBean.user_profession.isNullOrEmpty()) {
            professionText.value = videoBean.user_profession
        } else if (!videoBean.user_height.isNullOrEmpty()) {
            professionText.value = videoBean.user_height
        }
        onlineVisibility.value = if (videoBean.online == "Y") View.VISIBLE else View.GONE
    }
}
