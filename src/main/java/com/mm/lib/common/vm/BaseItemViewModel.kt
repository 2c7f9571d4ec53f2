/*
 * A list item view model; itemType tells a list with several kinds of rows which layout to use.
 */
package com.mm.lib.common.vm

open class BaseItemViewModel(parent: Any?) : BaseViewModel3(parent) {
    override val itemType: Any
        get() = 0
}
