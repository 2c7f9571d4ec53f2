/*
 * The female newcomer tasks: the money received, what can be withdrawn and the task rows, with
 * buttons to the next task, the earnings, the messages and the home tasks (FemaleTaskViewModel).
 */
package com.mm.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.FemaleTaskBean
import com.mm.module.user.vm.FemaleTaskViewModel

class FemaleTaskDialog(context: Context, private val femaleTask: FemaleTaskBean) : BaseDialog(false, false) {

    override fun getViewModel(): Class<*> = FemaleTaskViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_female_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as FemaleTaskViewModel).bindFemaleTask(femaleTask)
    }
}
