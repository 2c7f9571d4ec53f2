/*
 * A view model that may hang under another one (its parent) and may stand as a row of a list with
 * several kinds of rows: itemType names its kind of row (rowType, which the list sets,
 * unless a subclass tells its own), pageName the page it reports under.
 */
package com.mm.lib.common.vm

open class BaseViewModel2 @JvmOverloads constructor(parent: Any? = null) : BaseViewModel(parent) {
    open val pageName: String get() = ""

    var rowType: Any = 0

    open val itemType: Any get() = rowType
}
