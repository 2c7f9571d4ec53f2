/*
 * The bill page (BillActivity): its title (titleField, the title bar's text); the lists are its
 * BillFragment tabs.
 */
package com.mm.module.user.vm

import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.common.vm.BaseViewModel

class BillViewModel : BaseViewModel() {
    val titleField: LiveCommand<String>
        get() = title
}
