/*
 * The rules of the priority mode (priority/index): the rule's text, shown in the priority tips dialog.
 */
package com.mm.module.message.model

import java.io.Serializable

class PriorityRuleBean : Serializable {
    var rule = ""
}
