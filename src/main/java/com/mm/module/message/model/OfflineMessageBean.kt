/*
 * The offline-push payload of a chat message: sender id, sender and text.
 */
package com.mm.module.message.model

import com.mm.common.data.model.UserInfo

class OfflineMessageBean {
    var content: String? = null
    var sender: String? = null
    var fromUser: UserInfo = UserInfo()
}
