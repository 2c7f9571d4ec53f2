/*
 * The tip that explains video dating, shown by the message provider (showVideoDescTipsDialog) over
 * the current screen; its layout is dialog_video_desc.
 */
package com.mm.module.message.dialog

import android.content.Context
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R

class VideoDescTipsDialog(context: Context) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_video_desc

    override fun getViewModel(): Class<*> = BaseViewModel::class.java
}
