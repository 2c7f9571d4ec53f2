/*
 * The view model of the sign-in reward dialog (SignRewardDialog, layout dialog_sign_reward): the
 * rewards of each day of the sign-in calendar, one row a day, under the running streak. It reads
 * them from the user record (signinRow); the new users' calendar is titled as theirs.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.common.data.model.SignInBean
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.DrawableRes

class PaySubmitViewModel : BaseViewModel() {
    val amountLabel = MutableLiveData("")
    val itemBinding: ItemBinding<RewardItemViewModel> = ItemBinding.of(BR.item, UserLayoutIds.item_sign_reward_day)
    val items: ObservableList<RewardItemViewModel> = ObservableArrayList()

    fun loadRewards(newUserSign: String) {
        UserInfoApi.fetchUserInfo()
            .applySchedulers()
            .subscribe({ showRewards(newUserSign, it.signinRow) }, { LTLogUtil.userE("signReward ERROR ${it.message}") })
    }

    private fun showRewards(newUserSign: String, sign: SignInBean) {
        amountLabel.value = (if (newUserSign == "Y") "新人签到奖励" else "签到奖励") +
            " · 已连续签到${sign.user_signin_serial_total_new}天"
        items.clear()
        sign.signin_config_new.forEachIndexed { index, day ->
            val rewards = day.data.joinToString("  ") { it.text + "*" + it.num }
            items.add(RewardItemViewModel(this, "第${index + 1}天  $rewards", day.data.firstOrNull()?.image ?: "",
                getDrawable(DrawableRes.placeholder_img)))
        }
    }
}
