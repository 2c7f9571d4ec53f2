/*
 * The labels a user can choose of one kind, at most max_count of them.
 */
package com.mm.module.user.model

import java.io.Serializable

class LabelBean : Serializable {
    var max_count = 5
    var list: List<CommonLabelModel> = ArrayList()
}
