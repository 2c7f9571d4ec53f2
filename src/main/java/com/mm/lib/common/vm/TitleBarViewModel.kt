/*
 * The view model of a page with a title bar (setTitle, setRightText, onRightTextClick) whose right
 * text saves the page: saveEnabled tells whether there is something to save, and a tap on the
 * right text runs onSave.
 */
package com.mm.lib.common.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.LiveCommand

open class TitleBarViewModel : BaseViewModel() {
    val saveEnabled = MutableLiveData(false)
    /** The background of the right text (its enabled/disabled selector). */
    val rightIconDrawable = LiveCommand<Drawable?>()

    open fun onSave() {
    }

    override fun onTopBarRightClick() {
        onSave()
    }
}
