/*
 * One row of the guard records (WatchLogViewModel), made from a GuardLogBean; the row shows none
 * of its fields.
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.module.message.model.GuardLogBean

class WatchLogItemViewModel(viewModel: WatchLogViewModel, @Suppress("UNUSED_PARAMETER") log: GuardLogBean) : BaseItemViewModel(viewModel)
