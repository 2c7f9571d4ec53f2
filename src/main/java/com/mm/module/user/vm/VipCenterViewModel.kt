/*
 * The VIP centre's view model: its member combos (VipComboItemViewModel rows) and which one is
 * selected; a tap on a row selects it and unselects the others.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.mm.lib.common.vm.BaseViewModel

class VipCenterViewModel : BaseViewModel() {
    val comboItems: ObservableList<VipComboItemViewModel> = ObservableArrayList()

    fun selectCombo(index: Int) {
        comboItems.forEachIndexed { i, item -> item.selected.value = i == index }
    }
}
