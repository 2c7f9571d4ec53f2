/*
 * Represents one album photo. Its command logs the caller info, then opens the image viewer at
 * this photo's index, passing the whole photo list joined into one string along with the caller
 * info.
 */
package com.mm.module.home.vm

import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.simulateLogText
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.ListUtils as ListUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

class CallAlbumPhotoItem(
    val photoUrl: String, private val index: Int,
    private val photos: List<String>,
    private val callUserInfo: CallFemaleInfoBean
) {

    val openPhotoCommand = BindingCommand<Any?> {
        LTLogUtil.callI("模拟通话 首页相册带入本地资料 ${simulateLogText(callUserInfo)}")
        RouterUtil.build("/module_home/image/activity")
            .withInt("index", index)
            .withString("pics", ListUtil.join(photos))
            .withSerializable("callUserInfo", callUserInfo)
            .launch()
    }
}
