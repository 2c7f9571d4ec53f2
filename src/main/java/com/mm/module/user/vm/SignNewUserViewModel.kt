/*
 * Builds the reward list shown after a new-user sign-in. loadRewards turns each tomorrow gift-pack
 * entry into one row, and listVisibility hides the list when there are no entries.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.R
import com.mm.module.user.model.SignInSuccessBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.DrawableRes

/**
 * 新用户签到 ViewModel
 */
class SignNewUserViewModel : BaseViewModel() {

    var listVisibility: ObservableInt = ObservableInt(View.GONE)

    var itemBinding = ItemBinding.of<RewardItemViewModel>(BR.viewModel, R.layout.item_sign_new_user)
    var items: ObservableList<RewardItemViewModel> = ObservableArrayList()

    fun loadRewards(bean: SignInSuccessBean) {
        // The list is cleared first, so a repeated call replaces the rows. A null or empty list
        // leaves no rows at all.
        items.clear()
        val rewards = bean.tomorrow_gift_pack_list
        if (rewards.isNullOrEmpty()) {
            listVisibility.set(View.GONE)
        } else {
            listVisibility.set(View.VISIBLE)
            rewards.forEach {
                // Each row's label joins text and num with "*", for example "Coins*3". The
                // placeholder drawable is passed along with the image.
                items.add(
                    RewardItemViewModel(
                        this,
                        it.text + "*" + it.num,
                        it.image,
                        getDrawable(DrawableRes.placeholder_img)
                    )
                )
            }
        }

    }

}
