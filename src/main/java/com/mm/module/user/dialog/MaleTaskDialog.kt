/*
 * The male newcomer tasks: the task rows and what finishing the next one gives
 * (TaskListViewModel); close dismisses it.
 */
package com.mm.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.TaskListBean
import com.mm.module.user.vm.TaskListViewModel

class MaleTaskDialog(context: Context, private val tasks: List<TaskListBean.TaskContentBean>) : BaseDialog(false, false) {

    override fun getViewModel(): Class<*> = TaskListViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_male_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as TaskListViewModel).updateTasks(tasks.toMutableList())
    }
}
