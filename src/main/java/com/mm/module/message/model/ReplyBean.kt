/*
 * The quick replies offered in a chat: the greetings (list) the user can send with one tap.
 */
package com.mm.module.message.model

import java.io.Serializable

class ReplyBean : Serializable {
    var list: MutableList<SayHi> = mutableListOf()

    class SayHi : Serializable {
        var say_hi_id = 0L
        var say_hi_content = ""
    }
}
