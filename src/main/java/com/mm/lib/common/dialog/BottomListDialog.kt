/*
 * A bottom sheet (layout dialog_bottom_list) that lists its items above a cancel button; tapping
 * an item closes the sheet and reports the item's position. Built by DialogUtil.showBottomListDialog.
 */
package com.mm.lib.common.dialog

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
 * Fills the list container with one centred text row per item, in the given order, when the view
 * is created; an empty list leaves only the cancel button. A tapped row closes the sheet and then
 * calls the listener with its zero-based position. The cancel button only closes it. newInstance
 * sets items and listener, and it must do so before the view is created, because onCreateView
 * reads them only then.
 */
class BottomListDialog : DialogFragment() {
    private var items: List<String> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ApiService.DialogTranslucentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutRes.dialog_bottom_list, container, false)
        val list = ViewCompat.requireViewById<LinearLayout>(root, IdRes.llItems)
        items.forEachIndexed { position, item ->
            val row = TextView(inflater.context)
            row.text = item
            row.textSize = 16f
            row.gravity = Gravity.CENTER
            // PADDING is in raw pixels, not dp, so each row gets 40px above and below its text at
            // any screen density.
            row.setPadding(0, PADDING, 0, PADDING)
            // position is the item's index in items, so tapping the third item reports 2.
            row.setOnClickListener {
                dismiss()
                listener?.invoke(position)
            }
            list.addView(row)
        }
        ViewCompat.requireViewById<View>(root, IdRes.tvCancel).setOnClickListener { dismiss() }
        return root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog exists; it pins the sheet to the screen bottom at full
        // width and content height.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val PADDING = 40

        fun newInstance(items: List<String>, listener: (Int) -> Unit) = BottomListDialog().apply {
            this.items = items
            this.listener = listener
        }
    }
}
