/*
 * The view model of an activity that needs no state of its own.
 */
package com.mm.lib.common.vm

open class ActivityViewModel : BaseViewModel()
