/*
 * The female newcomer tasks: the money received, the least amount that can be withdrawn and the
 * tasks.
 */
package com.mm.module.user.model

import java.io.Serializable

class FemaleTaskBean : Serializable {
    var received_rmb = ""
    var min_withdrawal_amount = ""
    var list: List<TaskListBean.TaskContentBean> = ArrayList()
}
