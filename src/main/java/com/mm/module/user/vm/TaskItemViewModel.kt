/*
 * One task row of the newcomer task dialogs (item_female_task, item_male_task): the task's name,
 * its progress ("1/3") and its reward. onTaskClick opens the screen where the task is done: the
 * profile tasks their editing screens, any other task the task centre.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.model.TaskListBean

class TaskItemViewModel(parent: Any, val taskContent: TaskListBean.TaskContentBean) : ItemViewModel<Any>(parent) {

    val progressText = MutableLiveData("${taskContent.task_done_num}/${taskContent.task_finish_times}")

    val rewardText = MutableLiveData(taskContent.task_reward)

    fun onTaskClick(taskFlg: String) {
        val path = when (taskFlg) {
            "task_once_perfect_data" -> "/module_user/editData/activity"
            "task_once_photo_complete_upload" -> "/module_user/personPhoto/activity"
            "task_once_recording_voice_sign" -> "/module_user/recordVoice/activity"
            else -> "/module_user/taskCenter/activity"
        }
        RouterUtil.build(path).launch()
    }
}
