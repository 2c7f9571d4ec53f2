/*
 * The app's message dialog: an optional title, the content, one or two buttons and, in some
 * layouts, a close icon, laid out by one of this package's dialog layouts. What it shows and what
 * its buttons do come from a CommonDialogBuilder, which DialogUtil fills and then hands to the
 * caller's configuration block. A button without an action just closes the dialog.
 */
package com.mm.lib.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mm.lib.common.IdRes
import res.ApiService

open class CommonDialog(context: Context, val builder: CommonDialogBuilder) :
    Dialog(context, ApiService.DialogTranslucentStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(builder.layoutId)
        findViewById<TextView>(IdRes.tvTitle)?.text = builder.title
        findViewById<TextView>(IdRes.tvContent)?.let {
            it.text = builder.content
            it.gravity = builder.gravity
        }
        findViewById<TextView>(IdRes.tvConfirm)?.let {
            it.text = builder.confirmText
            it.setOnClickListener { onConfirm() }
        }
        findViewById<TextView>(IdRes.tvCancel)?.let {
            it.text = builder.cancelText
            it.visibility = if (builder.cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.setOnClickListener { onCancel() }
        }
        findViewById<View>(IdRes.ivClose)?.setOnClickListener { (builder.closeAction ?: builder.negativeAction ?: DISMISS)(this) }
    }

    /** The confirm (or single) button was tapped. */
    fun onConfirm() {
        (builder.positiveAction ?: DISMISS)(this)
    }

    /** The cancel button was tapped. */
    fun onCancel() {
        (builder.negativeAction ?: DISMISS)(this)
    }

    fun setConfirmClick(action: (Dialog) -> Unit) {
        builder.positiveAction = action
    }

    fun setCancelClick(action: (Dialog) -> Unit) {
        builder.negativeAction = action
    }

    /**
     * What a CommonDialog shows and does. The actions take the dialog, so that they can close it;
     * each of them goes by the several names the callers use.
     */
    open class CommonDialogBuilder(
        val layoutId: Int,
        var title: CharSequence? = null,
        var content: CharSequence? = null,
        var confirmText: CharSequence? = null,
        var cancelText: CharSequence? = null,
        var gravity: Int = android.view.Gravity.CENTER
    ) {
        var positiveAction: ((Dialog) -> Unit)? = null
        var negativeAction: ((Dialog) -> Unit)? = null
        var closeAction: ((Dialog) -> Unit)? = null

        // the confirm, positive or single button
        fun setConfirmAction(action: (Dialog) -> Unit) {
            positiveAction = action
        }

        fun setConfirmClick(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun onConfirm(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun onConfirmClick(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun setPositiveButton(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun positiveButton(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun positive(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun onPositive(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun onBtnClick(action: (Dialog) -> Unit) = setConfirmAction(action)
        fun setOnButtonClick(action: (Dialog) -> Unit) = setConfirmAction(action)

        // the cancel or negative button
        fun setCancelAction(action: (Dialog) -> Unit) {
            negativeAction = action
        }

        fun setCancelClick(action: (Dialog) -> Unit) = setCancelAction(action)
        fun onCancel(action: (Dialog) -> Unit) = setCancelAction(action)
        fun onCancelClick(action: (Dialog) -> Unit) = setCancelAction(action)
        fun setNegativeButton(action: (Dialog) -> Unit) = setCancelAction(action)
        fun negativeButton(action: (Dialog) -> Unit) = setCancelAction(action)
        fun negative(action: (Dialog) -> Unit) = setCancelAction(action)
        fun onNegative(action: (Dialog) -> Unit) = setCancelAction(action)

        /** The close icon; without an action it acts as the cancel button. */
        fun setOnCloseClick(action: (Dialog) -> Unit) {
            closeAction = action
        }
    }

    private companion object {
        val DISMISS: (Dialog) -> Unit = { it.dismiss() }
    }
}
