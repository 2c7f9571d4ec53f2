/*
 * The task centre (TaskCenterActivity): the tasks of task/index, one TaskItemViewModel a row; a
 * row's button opens the screen where the task is done.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.api.UserListApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class TaskCenterViewModel : BaseViewModel() {

    val items: ObservableList<TaskItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<TaskItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_task_center)

    override fun init() {
        super.init()
        setTitle("任务中心")
    }

    override fun onResume() {
        super.onResume()
        loadTasks()
    }

    fun loadTasks() {
        UserListApi.taskIndex().subscribe({ bean ->
            items.clear()
            bean.list.forEach { items.add(TaskItemViewModel(this, it)) }
        }, {
            LTLogUtil.userE("taskIndex ERROR ${it.message}")
            ToastUtil.show(it.message)
        })
    }
}
