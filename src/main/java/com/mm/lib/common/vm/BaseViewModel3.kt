/*
 * A view model that belongs to another one (a list item, a button, a part of a page): it keeps
 * its parent, a view model or a page, in parentViewModel. Built without a parent it is a page
 * view model of its own.
 */
package com.mm.lib.common.vm

open class BaseViewModel3 @JvmOverloads constructor(parent: Any? = null) : BaseViewModel2(parent) {
    @JvmField
    val parentViewModel: Any? = parent
}
