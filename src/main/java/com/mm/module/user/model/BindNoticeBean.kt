/*
 * The bind-invite notice: its rule lines.
 */
package com.mm.module.user.model

import java.io.Serializable

class BindNoticeBean : Serializable {
    var rule_text: List<String> = ArrayList()
}
