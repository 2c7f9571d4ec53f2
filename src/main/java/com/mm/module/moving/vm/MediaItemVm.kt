/*
 * Backs one picked media item in the post editor. Removing hands the item to the parent
 * PublishMovingVm, and preview collects the paths of every media item in the parent's list and
 * opens the image viewer on them.
 */
package com.mm.module.moving.vm

import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.JsonUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.lib.base.utils.launch

/**
 * 发布动态相册子item
 */
class MediaItemVm(var viewModel: PublishMovingVm, var url: LocalMedia, var ossKey: String) : BaseItemViewModel(viewModel) {

    var removeCommand = BindingCommand {
        (parentViewModel as PublishMovingVm).removeItem(this)
    }

    val previewCommand = BindingCommand {
        val pics = mutableListOf<String>()
        var index = 0
        (parentViewModel as PublishMovingVm).items.forEach {
            // Other item types in the parent list are skipped, and so are media with no available
            // path.
            if (it is MediaItemVm) {
                if (it === this@MediaItemVm) index = pics.size
                it.url?.let { media ->
                    if (!media.availablePath.isNullOrEmpty()) {
                        pics.add(media.availablePath)
                    }
                }
            }
        }
        // Nothing opens when no path was found; the index is this item's position among the
        // collected paths.
        if (pics.size > 0) {
            RouterUtil.build("/module_home/image/activity")
                .withInt("index", index)
                .withString("pics", pics.joinToString(","))
                .launch()
        }
    }

    override val itemType: Any get() = 0
}
