/*
 * A list item view model whose parent is a view model of a known type.
 */
package com.mm.lib.common.vm

open class ItemViewModel<VM>(parent: VM) : BaseViewModel3(parent)
