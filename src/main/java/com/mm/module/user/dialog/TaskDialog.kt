/*
 * Tells the user a task is done: the task's name from the TaskBean in the arguments (key
 * "key_task_bean", as newInstance stores it); the button closes the dialog.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import app.user.databinding.DialogTaskBinding
import com.google.gson.Gson
import com.mm.common.data.model.TaskBean
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class TaskDialog : BaseDialog(true, true) {

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogTaskBinding
        val task = Gson().fromJson(arguments?.getString("key_task_bean") ?: "{}", TaskBean::class.java)
        binding.tvTaskName.text = "恭喜完成任务「${task.taskName}」"
        binding.tvConfirm.clickWithDebounce { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(taskBean: TaskBean) = TaskDialog().apply {
            arguments = Bundle().apply { putString("key_task_bean", Gson().toJson(taskBean)) }
        }
    }
}
