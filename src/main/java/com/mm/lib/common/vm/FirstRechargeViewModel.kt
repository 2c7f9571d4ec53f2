/*
 * The first-recharge entry of a page (layout layout_first_recharge_entry): hidden until the page
 * shows it through visibility.
 */
package com.mm.lib.common.vm

import android.view.View
import com.mm.lib.base.component.command.LiveCommand

open class FirstRechargeViewModel @JvmOverloads constructor(parent: Any? = null) : BaseViewModel3(parent) {
    val visibility = LiveCommand(View.GONE)
}
