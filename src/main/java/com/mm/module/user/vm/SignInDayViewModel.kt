/*
 * Builds the display state of one day tile in a sign-in dialog from the sign-in data and that
 * day's config. Everything is computed once in init. The day's position against the user's running
 * sign-in total picks the title, colors and check mark, and the first config entry supplies the
 * reward text and image.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.SignInBean
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.ItemViewModel as BaseViewModel3
import com.mm.module.user.UserDrawableRes
import res.ColorRes

class SignInDayViewModel(
    viewModel: SignInViewModel, val signInConfig:SignInBean.SignInConfigBean,val signInData:SignInBean, day: Int) :
    BaseViewModel3<SignInViewModel>(viewModel) {

    val received = MutableLiveData(false)
    val rewardText = MutableLiveData<String?>()
    val textColor = MutableLiveData<Int?>()
    val bagIcon: LiveCommand<Drawable> = LiveCommand()
    val imageUrl = MutableLiveData<String?>()
    val extraVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val bagVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val title = MutableLiveData<String?>()
    val subtitleColor = MutableLiveData<Int?>()
    val checkMarkVisibility : LiveCommand<Int> = LiveCommand(View.GONE)
    val dayIconVisibility : LiveCommand<Int> = LiveCommand(View.VISIBLE)
    val background = LiveCommand<Drawable?>()

    init {
        val newTotal = signInData.user_signin_serial_total_new
        // Days up to the new serial total count as claimed, the next day as upcoming, and later
        // days fall to the last branch; with a total of 3, days 1 to 3 are claimed, day 4 matches
        // the second branch and days 5 onward the last.
        when {
            newTotal >= day -> {
                received.setValue(true)
                checkMarkVisibility.value = View.GONE
                textColor.setValue(viewModel.getColor(ColorRes.color_69270B))
                subtitleColor.setValue(viewModel.getColor(ColorRes.color_69270B))
                background.value = viewModel.getDrawable(UserDrawableRes.shape_dialog_sign_sel)
                title.setValue("已领取")
            }
            newTotal == day - 1 -> {
                checkMarkVisibility.value = View.VISIBLE
                textColor.setValue(viewModel.getColor(ColorRes.color_main_text))
                subtitleColor.setValue(viewModel.getColor(ColorRes.color_main_text))
                background.value = viewModel.getDrawable(UserDrawableRes.shape_dialog_sign_sel)
                title.setValue("第${day}天")
            }
            else -> {
                checkMarkVisibility.value = View.VISIBLE
                background.value = viewModel.getDrawable(UserDrawableRes.shape_dialog_sign_sel)
                subtitleColor.setValue(viewModel.getColor(ColorRes.color_main_text))
                textColor.setValue(viewModel.getColor(ColorRes.color_main_text))
                title.setValue("第${day}天")
            }
        }
        extraVisibility.setValue(View.INVISIBLE)
        bagVisibility.setValue(View.VISIBLE)
        bagIcon.value = viewModel.getDrawable(UserDrawableRes.user_sign_bag)
        // Only the first config entry is used; with an empty list the reward text reads
        // "nullxnull" and the image is null.
        val data = signInConfig.data.getOrNull(0)
        rewardText.setValue("${data?.text}x${data?.num}")
        imageUrl.setValue(data?.image)
    }
}
