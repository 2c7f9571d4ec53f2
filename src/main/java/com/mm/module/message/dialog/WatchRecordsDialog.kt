/*
 * Shows a full-width dialog that slides in at the bottom and lists the watch records for one user.
 * The window is styled when its params are applied, and loading starts as soon as the view is
 * created.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.mm.lib.common.BaseDialog
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.WatchLogViewModel
import res.StyleIds as AppStyles

class WatchRecordsDialog(context: Context, private val toUserId: String) :
    BaseDialog(false, false) {
    override fun getViewModel(): Class<*> {
        return WatchLogViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        val window = dialog?.window
        // The !! throws if the dialog or its window is missing, so this must run only after the
        // dialog exists.
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(AppStyles.TransDialogAnim)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // With wrap-content height, the sheet grows with the loaded list, up to what the
            // window allows.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_watch_records
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created, the logs are fetched again for toUserId.
        (viewModel as WatchLogViewModel).loadWatchLogs(toUserId)
    }

}
