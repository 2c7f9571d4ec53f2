/*
 * The video-fate tip that the message provider (its clearCache) shows on the main screen; its
 * layout is dialog_fate_video_tips.
 */
package com.mm.module.message.dialog

import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R

class VideoFateDialog : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_fate_video_tips

    override fun getViewModel(): Class<*> = BaseViewModel::class.java
}
