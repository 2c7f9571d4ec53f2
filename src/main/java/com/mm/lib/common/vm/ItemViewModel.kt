/*
 * A list item view model whose parent is a view model of a known type. A list with several kinds
 * of rows picks each row's layout by its kind: rows tell it by overriding itemType() or the
 * itemType property, and lists read it as itemType or type.
 */
package com.mm.lib.common.vm

open class ItemViewModel<VM>(parent: VM) : BaseViewModel3(parent) {
    open fun itemType(): Any = rowType

    override val itemType: Any
        get() = itemType()

    val type: Any
        get() = itemType
}
