/*
 * The bottom sheet a comment in a post's detail opens (layout dialog_bottom_list): reply to the
 * comment, open its author's profile, and for the user's own comment delete it. A tap closes the
 * sheet and runs the action that was set for it.
 */
package com.mm.module.moving.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.mm.lib.common.IdRes
import com.mm.lib.common.LayoutRes
import res.ApiService

/**
 * showEdit adds the delete row. The host parameter is never read.
 */
class MovingReplyOrOperateDialog(@Suppress("UNUSED_PARAMETER") host: Context? = null, private val showEdit: Boolean = false) : DialogFragment() {
    /**
     * Each action stays null until its setter runs. A row whose action is null still closes the
     * sheet when tapped.
     */
    private var onReply: (() -> Unit)? = null
    private var onProfile: (() -> Unit)? = null
    private var onDelete: (() -> Unit)? = null

    /**
     * The setters must run before the view is built, because onCreateView copies whichever lambdas
     * are set at that moment.
     */
    fun setOnReplyClick(action: () -> Unit) {
        onReply = action
    }

    fun setOnProfileClick(action: () -> Unit) {
        onProfile = action
    }

    fun setOnDeleteClick(action: () -> Unit) {
        onDelete = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ApiService.DialogTranslucentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutRes.dialog_bottom_list, container, false)
        val list = ViewCompat.requireViewById<LinearLayout>(root, IdRes.llItems)
        // The rows follow this list's order: reply, then profile, then delete when showEdit is
        // true. The action values are read here, so a setter called after this point does not
        // change the rows.
        val actions = mutableListOf("回复" to onReply, "查看主页" to onProfile)
        if (showEdit) actions.add("删除" to onDelete)
        actions.forEach { (text, action) ->
            val row = TextView(inflater.context)
            row.text = text
            row.textSize = 16f
            row.gravity = Gravity.CENTER
            // setPadding takes raw pixels, so PADDING is 40 px on every screen density.
            row.setPadding(0, PADDING, 0, PADDING)
            row.setOnClickListener {
                // dismiss() runs before the action, so the sheet is already closing when the
                // action opens anything else.
                dismiss()
                action?.invoke()
            }
            list.addView(row)
        }
        ViewCompat.requireViewById<View>(root, IdRes.tvCancel).setOnClickListener { dismiss() }
        return root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once the dialog is built, so bottom gravity and full
        // width are set here. dialog is null when the fragment is not shown as a dialog, and then
        // this is skipped.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private companion object {
        const val PADDING = 40
    }
}
