/*
 * A page view model that takes the host activity's view model as its parent: PermissionRequestFragment
 * hands the activity's view model to every fragment view model that is a PayRouter.
 */
package com.mm.lib.common.vm

interface PayRouter {
    fun bindActivityViewModel(viewModel: BaseViewModel?)
}
