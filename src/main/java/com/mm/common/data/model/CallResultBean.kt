/*
 * Serializable match-call result holding sender and recipient users. CallUser is nested and also
 * Serializable, so the whole bean, including both users, can be serialized together.
 */
package com.mm.common.data.model

import java.io.Serializable

class CallResultBean : Serializable {

    var category: String = ""
    var match_call_id: Int = 0
    var call_in_type: String = ""
    var sender_match_user: CallUser = CallUser()
    var recipient_match_user: CallUser = CallUser()
    var remind: String = ""
    var free_call_tim_message: String = ""
    var knapsack_item_number: Int = 0

    class CallUser : Serializable {
        var user_id: Int = 0
        var user_name: String = ""
        var user_avatar: String = ""
        var user_city: String = ""
        var user_gender: String = ""
    }
}
