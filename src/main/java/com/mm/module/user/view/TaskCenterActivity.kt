/*
 * The task centre (/module_user/taskCenter/activity, the mine tab's 任务 and 我的任务):
 * TaskCenterViewModel on layout activity_task_center.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.TaskCenterViewModel

@Route(path = "/module_user/taskCenter/activity")
class TaskCenterActivity : BaseActivity<TaskCenterViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_task_center

    override fun getViewModelClass(): Class<*> = TaskCenterViewModel::class.java
}
