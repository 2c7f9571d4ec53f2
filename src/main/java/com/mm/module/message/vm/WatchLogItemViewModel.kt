/*
 * One row of the guard records (WatchLogViewModel): a GuardLogBean.
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.module.message.model.GuardLogBean

class WatchLogItemViewModel(viewModel: WatchLogViewModel, val log: GuardLogBean) : BaseItemViewModel(viewModel)
