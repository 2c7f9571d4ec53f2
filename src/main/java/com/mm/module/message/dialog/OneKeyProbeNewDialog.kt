/*
 * The one-click greeting dialog of the message provider (showOneKeyProbeDialog): the kind of
 * greeting and the users suggested for it; its layout is dialog_new_one_key_probe.
 */
package com.mm.module.message.dialog

import com.mm.common.data.model.UserInfo
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R

class OneKeyProbeNewDialog : BaseDialog(true, true) {
    var type: Int = 0
    var users: List<UserInfo> = emptyList()

    override fun getLayoutId(): Int = R.layout.dialog_new_one_key_probe

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    companion object {
        @JvmStatic
        fun newInstance(type: Int, list: List<UserInfo>): OneKeyProbeNewDialog =
            OneKeyProbeNewDialog().also {
                it.type = type
                it.users = list
            }
    }
}
