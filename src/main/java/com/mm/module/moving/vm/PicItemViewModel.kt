/*
 * One picture of a post (layout moving_item_detail_pic). A tap opens the pictures full screen at
 * this one: in a post's detail through MovingDetailViewModel.setPicIndex, in a feed item through
 * MovingDetailVm.openPicture.
 */
package com.mm.module.moving.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.BaseViewModel3

class PicItemViewModel(parent: BaseViewModel, val url: String) : BaseViewModel3(parent) {

    val clickCommand = BindingCommand {
        when (val owner = parentViewModel) {
            is MovingDetailViewModel -> owner.setPicIndex(this)
            is MovingDetailVm -> owner.openPicture(owner.itemList.indexOf(this))
        }
    }
}
