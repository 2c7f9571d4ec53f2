/*
 * The view model of a page with a pull-to-refresh list, ended through updateRefreshState.
 */
package com.mm.lib.common.vm

open class BaseRefreshViewModel : BaseViewModel()
