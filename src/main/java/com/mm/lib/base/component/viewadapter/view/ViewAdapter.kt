/*
 * Binding adapters for plain views that the binding classes call: click and long-click commands,
 * a command that receives the view itself, a focus command, selected/enabled/visible state,
 * rounded corners and a vertical offset. A null state leaves the view as it is.
 */
package com.mm.lib.base.component.viewadapter.view

import android.graphics.Outline
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.BindingAdapter
import com.mm.lib.base.component.command.BindingCommand

object ViewAdapter {
    /** Clicks closer together than this are dropped unless isThrottleFirst is true. */
    private const val CLICK_INTERVAL = 1000L

    /**
     * Runs the command on click, with `param` when one is given. Unless isThrottleFirst is true, a
     * click within a second of the last one is ignored.
     */
    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst", "param"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean?, param: Any?) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (isThrottleFirst != true && lastClick != 0L && now - lastClick < CLICK_INTERVAL) return@setOnClickListener
            lastClick = now
            run(clickCommand, param)
        }
    }

    @JvmStatic
    fun bindCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean?, param: Any?) =
        onClickCommand(view, clickCommand, isThrottleFirst, param)

    @JvmStatic
    @BindingAdapter("onLongClickCommand")
    fun onLongClickCommand(view: View, command: BindingCommand<*>?) {
        view.setOnLongClickListener {
            run(command, null)
            true
        }
    }

    /** Hands the view itself to the command, so a view model can hold on to it. */
    @JvmStatic
    @BindingAdapter("currentView")
    fun setViewCommand(view: View, command: BindingCommand<*>?) = run(command, view)

    /** Runs the command with true when the view gains focus and false when it loses it. */
    @JvmStatic
    @BindingAdapter("onFocusChangeCommand")
    fun bindEditCommand(view: View, command: BindingCommand<*>?) {
        view.setOnFocusChangeListener { _, hasFocus -> run(command, hasFocus) }
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun setSelected(view: View, selected: Boolean?) {
        if (selected != null) view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("isEnabled")
    fun setEnabled(view: View, enabled: Boolean?) {
        if (enabled != null) view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun setVisible(view: View, visible: Boolean?) {
        if (visible != null) view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Clips the view to a rectangle with corners of the given radius in dp. */
    @JvmStatic
    @BindingAdapter("radius")
    fun setRadius(view: View, radius: Float) {
        val px = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, px)
            }
        }
        view.clipToOutline = true
    }

    /** Moves the view down by the given number of pixels (up when negative). */
    @JvmStatic
    @BindingAdapter("offset")
    fun setOffset(view: View, offset: Int) {
        view.translationY = offset.toFloat()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(command: BindingCommand<*>?, param: Any?) {
        val cmd = command as BindingCommand<Any?>? ?: return
        if (param != null) cmd.execute(param) else cmd.execute()
    }
}
