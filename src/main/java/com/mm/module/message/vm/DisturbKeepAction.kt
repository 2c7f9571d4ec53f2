/*
 * "保持勿扰" in the disturb reminder: the dialog closes and the mode stays on.
 */
package com.mm.module.message.vm

import android.app.Dialog

object DisturbKeepAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
