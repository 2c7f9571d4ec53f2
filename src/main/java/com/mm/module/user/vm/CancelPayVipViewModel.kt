/*
 * The view model of CancelPayVipDialog, whose two buttons the dialog wires itself: it holds no
 * state of its own.
 */
package com.mm.module.user.vm

import com.mm.lib.common.vm.BaseViewModel

class CancelPayVipViewModel : BaseViewModel()
