/*
 * The view model of the page that lists the user's own posts; the posts list is a fragment of its
 * own, so the page holds only its title (title).
 */
package com.mm.lib.common.vm

open class MovingViewModel : BaseViewModel()
