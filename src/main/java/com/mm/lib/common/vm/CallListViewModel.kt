/*
 * The view model of the call list page: the list is a fragment of its own, the page sets its
 * title bar's text (titleData) and background (backgroundData).
 */
package com.mm.lib.common.vm

import android.graphics.drawable.Drawable
import com.mm.lib.base.component.command.LiveCommand

open class CallListViewModel : BaseViewModel() {
    val titleData: LiveCommand<String>
        get() = titleBar.title

    val backgroundData: LiveCommand<Drawable>
        get() = titleBar.background
}
