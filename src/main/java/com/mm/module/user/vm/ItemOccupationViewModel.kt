/*
 * One row of the occupation picker: an occupation group (isSelected: a tap shows its jobs) or one
 * job of the group shown (a tap picks it). The picked group is drawn in the primary colour with
 * its line.
 */
package com.mm.module.user.vm

import android.view.View
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.model.OccupationBean
import res.ColorRes

class ItemOccupationViewModel private constructor(
    vm: OccupationViewModel,
    val occupation: OccupationBean,
    val occupationName: String,
    val isSelected: Boolean,
) : ItemViewModel<OccupationViewModel>(vm) {

    constructor(vm: OccupationViewModel, occupation: OccupationBean) : this(vm, occupation, occupation.user_profession_title, true)

    constructor(vm: OccupationViewModel, name: String) : this(vm, OccupationBean(), name, false)

    val textColor = LiveCommand(vm.getColor(ColorRes.color_main_text))
    val lineVisibility = LiveCommand(View.GONE)
    val clickCommand = BindingCommand { vm.onOccupationClicked(this) }
}
