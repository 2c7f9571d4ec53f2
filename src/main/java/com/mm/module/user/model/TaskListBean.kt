/*
 * The task page; TaskContentBean is one task: its flag, name, how often it is done and needed,
 * its reward and whether the reward was taken ("Y").
 */
package com.mm.module.user.model

import java.io.Serializable

class TaskListBean : Serializable {
    /** The tasks of the task centre. */
    var list: MutableList<TaskContentBean> = mutableListOf()

    /** One task. */
    class TaskContentBean : Serializable {
        var task_flg = ""
        var task_name = ""
        var task_done_num = 0
        var task_finish_times = 0
        var reward_flg = ""
        var task_reward = ""
    }
}
