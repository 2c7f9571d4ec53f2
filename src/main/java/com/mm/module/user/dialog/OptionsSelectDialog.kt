/*
 * Bottom sheet offering two options and a cancel action. It reports the choice through the
 * callback given to setCallback before showing. The top option reports 1 and the bottom option
 * reports 2. Every button closes the dialog, and cancel reports nothing.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.R
import com.mm.lib.common.vm.BaseViewModel
import commonbinding.DialogOptionsSelectBinding
import ext.clickWithDebounce as onSingleClick
import android.content.Context

class OptionsSelectDialog(context: Context) :
    BaseDialog(true, true) {
    private var callback: ((Int) -> Unit)? = null

    override fun getViewModel(): Class<*> {
        return BaseViewModel::class.java
    }

    fun setCallback(build: (Int) -> Unit) {
        this.callback = build
    }

    /**
     * Pins the window to the bottom with full width and a slide animation. It writes the
     * attributes straight to the window instead of passing them on to the base implementation.
     */
    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        val window = dialog?.window
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(uikit.R.style.TransDialogAnim)
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_options_select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DialogOptionsSelectBinding).apply {
            tvOptionTop.onSingleClick {
                // The callback runs before dismiss, so a null callback just closes the dialog.
                callback?.invoke(1)
                dismiss()
            }
            tvOptionBottom.onSingleClick {
                callback?.invoke(2)
                dismiss()
            }
            tvOptionCancel.onSingleClick {
                dismiss()
            }
        }
    }
}
