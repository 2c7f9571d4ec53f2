/*
 * Serializable summary of one pushed user; intimacy and its flag are stored as strings.
 */
package com.mm.module.message.model

import java.io.Serializable

class PushUserListBean : Serializable{
    var user_id: String = ""
    var user_number: String = ""
    var user_nickname: String = ""
    var user_intimacy: String = ""
    var user_intimacy_flg: String = ""
}
