/*
 * A list item view model of any parent; itemType tells a list with several kinds of rows which
 * layout to use.
 */
package com.mm.lib.common.vm

open class BaseItemViewModel(parent: Any?) : ItemViewModel<Any?>(parent)
