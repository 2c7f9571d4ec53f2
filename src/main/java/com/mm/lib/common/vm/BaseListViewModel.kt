/*
 * The view model of a list page: a BaseViewModel whose emptyVM and refresh state drive the list's
 * empty view and refresh layout; search() runs a list page's search (its layout's search button).
 */
package com.mm.lib.common.vm

open class BaseListViewModel : BaseViewModel() {
    open fun search() {}
}
