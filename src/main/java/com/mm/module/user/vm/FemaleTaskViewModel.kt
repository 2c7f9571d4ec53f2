/*
 * Fills the female member task screen from a FemaleTaskBean. bindFemaleTask sets the amount texts
 * and builds one TaskItemViewModel per task, with rewarded tasks moved to the end. It also picks
 * the first unfinished, unrewarded task as pendingTask and puts its name on the action button.
 * Each button command acts and then closes the screen with finish(), and onTaskAction forwards
 * pendingTask's task_flg to that item's onTaskClick.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingAction
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.FemaleTaskBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FemaleTaskViewModel : BaseViewModel() {

    /**
     * 收到的红包
     */
    val receivedRmbText = MutableLiveData<String>()

    /**
     * 可提现
     */
    val withdrawalText = MutableLiveData<String>()

    /**
     * 女会员每日赚钱红包说明
     */
    val hintText = MutableLiveData<String>("回复男用户消息也可以赚钱哦~")

    val buttonText = MutableLiveData<String>()

    /**
     * Sets the shared "home_task_visible" command value before closing, so whatever observes it
     * can react.
     */
    val onHomeTask = BindingCommand<Void>(BindingAction {
        CommandDispatcher.get().with("home_task_visible").value = true
        finish()
    })

    /**
     * 我的收益
     */
    val onEarnings = BindingCommand<Void>(BindingAction {
        RouterUtil.build("/module_user/earnings/activity")
            .launch()
        finish()
    })

    /**
     * 任务文案按钮点击事件
     */
    val onTaskAction = BindingCommand<Void>(BindingAction {
        // With no pending task the button only closes the screen.
        pendingTask?.apply {
            onTaskClick(taskContent.task_flg)
        }
        finish()
    })
    val onMessage = BindingCommand<Void>(BindingAction {
        appVM?.tabEvent?.value = "消息"
        finish()
    })

    override fun init() {
        super.init()
    }

    /**
     * bindFemaleTask clears taskItems but not buttonText or pendingTask; because selection only
     * runs while buttonText is empty, a repeated bind keeps the first choice.
     */
    var pendingTask: TaskItemViewModel? = null

    val taskItems: ObservableList<TaskItemViewModel> = ObservableArrayList()
    val itemBinding = ItemBinding.of<TaskItemViewModel>(BR.viewModel, UserLayoutIds.item_female_task)

    fun bindFemaleTask(femaleTask: FemaleTaskBean) {
        taskItems.clear()
        receivedRmbText.value = "${femaleTask.received_rmb}元"
        withdrawalText.value = "满${femaleTask.min_withdrawal_amount}元可提现"

        moveMatchingToEnd(femaleTask.list) {
            it.reward_flg == "Y"
        }.forEach {
            val taskItem = TaskItemViewModel(this, it)
            taskItems.add(taskItem)
            // Only the first qualifying task is chosen, since buttonText is no longer empty
            // afterwards; a task done 1 of 3 times with reward_flg "N" qualifies, while one done 3
            // of 3 does not.
            if (buttonText.value.isNullOrEmpty()
                && it.task_done_num < it.task_finish_times
                && it.reward_flg != "Y"
            ) {
                pendingTask = taskItem
                buttonText.value = "去${taskItem.taskContent.task_name}"
            }
        }
        if (buttonText.value.isNullOrEmpty()) {
            buttonText.value = "我知道了"
        }
    }

    /**
     * 满足条件的元素移到列表末尾，其余元素保持原有顺序
     */
    fun <T> moveMatchingToEnd(list: List<T>, predicate: (T) -> Boolean): List<T> {
        // partition keeps the original order inside both halves, so [a(Y), b, c(Y), d] becomes [b,
        // d, a, c].
        val (others, matching) = list.partition { !predicate(it) }
        return others + matching
    }
}
