/*
 * One link of a system message: the words of its content that become the link, the kind of page
 * it opens (type) and the user it names, if any.
 */
package com.mm.module.message.model

import java.io.Serializable

class MessageExtraBean : Serializable {
    var type = ""
    var content = ""
    var user_id = ""
}
