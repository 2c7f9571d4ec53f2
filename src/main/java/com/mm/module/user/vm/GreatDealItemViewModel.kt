/*
 * One extra gift of the discounted recharge offer (item_cancel_pay_discount): its name and count,
 * and its image.
 */
package com.mm.module.user.vm

import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.model.GreatDealComboBean

class GreatDealItemViewModel(parent: CancelPayViewModel, val gift: GreatDealComboBean.ExtraGift) :
    ItemViewModel<CancelPayViewModel>(parent) {

    val giftText = "${gift.text}x${gift.num}"
}
