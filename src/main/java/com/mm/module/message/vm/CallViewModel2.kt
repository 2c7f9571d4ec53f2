/*
 * The state of the call that CallService runs.
 */
package com.mm.module.message.vm

import com.mm.lib.common.vm.BaseViewModel

class CallViewModel2 : BaseViewModel()
