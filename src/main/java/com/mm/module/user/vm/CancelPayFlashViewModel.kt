/*
 * The view model of CancelPayFlashDialog, whose countdown and buttons the dialog runs itself: it
 * holds no state of its own.
 */
package com.mm.module.user.vm

import com.mm.lib.common.vm.BaseViewModel

class CancelPayFlashViewModel : BaseViewModel()
