/*
 * One row of the heartfelt-gift list (item_send_heart_felt_gift): the gift's name and icon; a tap
 * sends that gift through the list's SendHeartFeltGiftViewModel.
 */
package com.mm.module.user.vm

import com.mm.common.data.model.HeartFeltGift
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.ItemViewModel

class GiftItemViewModel(private val parent: SendHeartFeltGiftViewModel, val gift: HeartFeltGift.Gift) :
    ItemViewModel<SendHeartFeltGiftViewModel>(parent) {

    val sendCommand = BindingCommand { parent.sendGift(gift) }
}
