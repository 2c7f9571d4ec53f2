/*
 * Builds the bindable state of one sign-in day cell from its config entry, its list index and
 * targetDay. All values are set once in init. Only click reaches back into the parent
 * UserHomeViewModel, where it updates the sign-in through its user provider.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.SignInBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.BaseSubViewModel
import com.mm.module.user.UserDrawableRes
import res.ColorRes

class SignInItemViewModel(
    viewModel: UserHomeViewModel, clockItem: SignInBean.SignInConfigBean,
    index: Int, targetDay: Int
) : BaseSubViewModel(viewModel) {

    val titleText: MutableLiveData<Int> = MutableLiveData(4)
    val statusText: MutableLiveData<String> = MutableLiveData()
    val stateText: MutableLiveData<String> = MutableLiveData()
    val titleColor: MutableLiveData<Int> = MutableLiveData()
    val stateColor: MutableLiveData<Int> = MutableLiveData()
    val rewardText: MutableLiveData<String> = MutableLiveData()
    val background: LiveCommand<Drawable> =
        LiveCommand(viewModel.getDrawable(UserDrawableRes.user_sign_ic))
    val imageUrl: MutableLiveData<String> = MutableLiveData()
    val icon: LiveCommand<Drawable> = LiveCommand()
    val stateBackground: LiveCommand<Drawable> = LiveCommand()

    val click = BindingCommand {
        // Only the first seven cells respond, and an index of 7 or more does nothing on click.
        if (index < 7) {

            // Nothing happens while userInfo, its signinRow or userProvider is null.
            viewModel.userInfo?.signinRow?.let {
                viewModel.userProvider?.updateSignIn(it)
            }
        }

    }

    val textColorVisibility = MutableLiveData(View.INVISIBLE)
    val rewardVisibility = MutableLiveData(View.INVISIBLE)

    init {
        titleColor.value = viewModel.getColor(ColorRes.color_666666)
        // Wraps the index into a week, so index 9 gives a dayIndex of 2, which is then compared
        // with targetDay.
        val dayIndex = index % 7

        // Only an explicit true from signInEnabled gives the sign-in label, while false or an
        // unset value gives the tomorrow label.
        if (viewModel.signInEnabled.value == true) {
            statusText.value = "签到可领"
        } else {
            statusText.value = "明天可领"
        }
        // Cells whose dayIndex is at least targetDay get the received text, the selected
        // background and the success icon. Earlier cells get a transparent icon, the normal
        // background and targetDay with the day suffix, so a targetDay of 3 shows 3天.
        if (dayIndex >= targetDay) {
            stateText.value = "已领"
            stateColor.value = viewModel.getColor(ColorRes.color_666666)
            stateBackground.value = viewModel.getDrawable(UserDrawableRes.shape_user_sign_select_bg)
            icon.value = viewModel.getDrawable(UserDrawableRes.ic_sign_success)
        } else {
            icon.value = viewModel.getDrawable(ColorRes.transparent)
            stateColor.value = viewModel.getColor(ColorRes.color_666666)
            stateBackground.value = viewModel.getDrawable(UserDrawableRes.shape_user_sign_normal_bg)
            stateText.value = "$targetDay" + "天"
        }

    textColorVisibility.value = View.INVISIBLE
    rewardVisibility.value = View.VISIBLE

    // Only the first data entry is used. With an empty list, both parts of the reward text are
    // printed as null and the image URL falls back to an empty string.
    rewardText.value = "${clockItem.data.getOrNull(0)?.text}x${clockItem.data.getOrNull(0)?.num}"
    imageUrl.value = clockItem.data.getOrNull(0)?.image ?: ""

}
}
