/*
 * Models one selectable report reason. Toggling it adds or removes its text in the parent's
 * selectedReasons, with at most three chosen, and shows or hides the custom edit box when the
 * custom entry is toggled.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.ItemViewModel
import toast.ToastUtil

class ReasonItemViewModel(vm: ReportViewModel,val reason:String) : ItemViewModel<ReportViewModel>(vm) {

    val selected = MutableLiveData(false)
    val toggleCommand = BindingCommand<ReasonItemViewModel>({ -> toggleReason(vm, this) })

    companion object{
        @JvmStatic
        fun toggleReason(vm: ReportViewModel,item: ReasonItemViewModel) {
            // The cap blocks only new selections, so deselecting still works when three reasons
            // are already chosen.
            if (vm.selectedReasons.size >= 3 && item.selected.value == false) {
                ToastUtil.show("最多选择三项理由")
                return
            }
            item.selected.value = item.selected.value!!.not()
            if (item.selected.value == true) {
                vm.selectedReasons.add(item.reason)
            } else {
                vm.selectedReasons.remove(item.reason)
            }
            // For the custom entry, the edit box's visibility follows that entry's own selected
            // state.
            if (item.reason == "自定义编辑") {
                vm.customEditVisibility.value = if (item.selected.value == true) View.VISIBLE else View.GONE
            }
        }
    }
}
