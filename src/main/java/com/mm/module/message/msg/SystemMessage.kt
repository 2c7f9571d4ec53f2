/*
 * A system message pushed over IM (system_notify_signal): title, content, the page it points to
 * and its links (extra), in the shape of the message's data.
 */
package com.mm.module.message.msg

import com.mm.module.message.model.MessageExtraBean

class SystemMessage {
    var title = ""
    var content = ""
    var url = ""
    var type = ""
    var extra: List<MessageExtraBean>? = null
}
