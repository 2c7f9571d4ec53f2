/*
 * The add button at the end of the post editor's media list (layout item_publish_moving_add): a
 * tap asks PublishMovingVm how many more files may be picked.
 */
package com.mm.module.moving.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseItemViewModel

class AddButtonVm(val viewModel: PublishMovingVm) : BaseItemViewModel(viewModel) {

    val clickCommand = BindingCommand { viewModel.pickMedia() }

    override val itemType: Any get() = 99
}
