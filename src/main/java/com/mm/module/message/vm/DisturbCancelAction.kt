/*
 * "取消勿扰" in the disturb reminder: the dialog closes and disturb mode is turned off.
 */
package com.mm.module.message.vm

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

class DisturbCancelAction(private val viewModel: MessageHomeViewModel, private val activity: FragmentActivity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        DisturbModeCallback(viewModel, activity).invoke(0)
    }
}
