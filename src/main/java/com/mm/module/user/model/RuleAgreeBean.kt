/*
 * The write-off rules: the text shown before the user applies to cancel the account.
 */
package com.mm.module.user.model

import java.io.Serializable

class RuleAgreeBean : Serializable {
    var content = ""
}
