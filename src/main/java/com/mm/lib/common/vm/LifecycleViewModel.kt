/*
 * A page view model that works with its page's lifecycle owner (getLifecycleOwner()).
 */
package com.mm.lib.common.vm

open class LifecycleViewModel : BaseViewModel()
