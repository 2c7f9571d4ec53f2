/*
 * Holds one reward entry's text, image string and optional drawable for binding, and records at
 * construction whether the image string is empty.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseViewModel3

class RewardItemViewModel(
    viewModel: BaseViewModel,
    val rewardText: String,
    val rewardImage: String,
    val rewardDrawable: Drawable?
) : BaseViewModel3(viewModel) {

    private val rewardImageEmpty: Boolean

    init {
        // The flag is computed once, which holds because rewardImage is a val and cannot change
        // afterwards.
        rewardImageEmpty = rewardImage.isEmpty()
    }

    fun isRewardImageEmpty(): Boolean {
        return rewardImageEmpty
    }
}
