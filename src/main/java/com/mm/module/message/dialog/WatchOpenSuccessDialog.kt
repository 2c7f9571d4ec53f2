/*
 * Tells that guarding the chat partner has begun (the two avatars are given).
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import databinding.DialogWatchOpenSuccessBinding
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R

/**
 * Once the view exists, sets a fixed success text in the content line of
 * dialog_watch_open_success. The dialog can be cancelled and closes when the user touches outside
 * it.
 */
class WatchOpenSuccessDialog(context: Context, val toUserAvatar: String, val myAvatar: String) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_watch_open_success

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    /**
     * The text is set after super, and the binding must be DialogWatchOpenSuccessBinding or the
     * cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DialogWatchOpenSuccessBinding).tvContent.text = "守护开通成功"
    }
}
