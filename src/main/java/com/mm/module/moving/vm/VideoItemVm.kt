/*
 * The one video of a post in the editor (shown with layout item_publish_moving_pic): the picked
 * file (media) and its upload key (ossKey); removing hands it back to PublishMovingVm.
 */
package com.mm.module.moving.vm

import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseItemViewModel

class VideoItemVm(val viewModel: PublishMovingVm, val media: LocalMedia, val ossKey: String) : BaseItemViewModel(viewModel) {

    val removeCommand = BindingCommand { viewModel.removeItem(this) }

    override val itemType: Any get() = 1
}
