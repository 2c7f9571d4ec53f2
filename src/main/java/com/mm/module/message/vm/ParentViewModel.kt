/*
 * The parent of a message-module view model, as the list rows read it (viewModel): the list or
 * page view model that made it.
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseViewModel2

val BaseViewModel2.viewModel: Any? get() = getParentViewModel()
