/*
 * Holds the task rows and the tips line for a task-list screen whose rows are bound through an
 * ItemBinding. updateTasks rebuilds the rows from task beans, with rewarded tasks placed last.
 * While doing so, it fills tips from the first task that is neither finished nor rewarded. The
 * close command raises a shared flag before finishing.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR as BindingIds
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.TaskListBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class TaskListViewModel : BaseViewModel() {
    var items: ObservableList<TaskItemViewModel> = ObservableArrayList()
    var itemBinding: ItemBinding<TaskItemViewModel> =
        ItemBinding.of(
            BindingIds.item,
            UserLayoutIds.item_male_task
        )

    val tips = MutableLiveData<String>()

    val closeClickCommand = BindingCommand {
        // The shared command keyed "home_task_visible" is set to true before finish, so whatever
        // observes it reacts as this screen closes.
        CommandDispatcher.instance["home_task_visible"].value = true
        finish()
    }

    //满足条件的元素移到末尾，其余元素保持原有顺序
    private fun <T> List<T>.moveToEnd(predicate: (T) -> Boolean): List<T> {
        // partition keeps input order within each half, so [A(match), B, C(match)] gives others
        // [B] and matched [A, C], returning [B, A, C].
        val (others, matched) = partition { !predicate(it) }
        return others + matched
    }

    fun updateTasks(tasks: MutableList<TaskListBean.TaskContentBean>) {
        // Clearing first means repeated calls replace the rows instead of appending duplicates.
        items.clear()
        //把已经领取奖励的任务排到最后去
        tasks.moveToEnd {
            it.reward_flg == "Y"
        }.forEach { task ->
            val item = TaskItemViewModel(this, task)
            items.add(item)
            // Once tips holds text it is never overwritten, and it is not reset here, so it names
            // the first qualifying task in sorted order and keeps any earlier value.
            if (tips.value.isNullOrEmpty()) {
                if (task.task_done_num < task.task_finish_times &&
                    "Y" != task.reward_flg
                ) {
                    tips.value = "完成即可获得" + item.rewardText.value
                }
            }
        }
    }
}
