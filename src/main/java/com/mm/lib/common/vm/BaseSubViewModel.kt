/*
 * A part of a page that has a view model of its own: a view model with its page's view model as
 * parent.
 */
package com.mm.lib.common.vm

open class BaseSubViewModel(parent: Any?) : BaseViewModel3(parent)
