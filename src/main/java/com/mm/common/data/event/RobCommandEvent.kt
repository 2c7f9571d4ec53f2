/*
 * Carries a "rob_chat" IM command's payload to the event bus.
 */
package com.mm.common.data.event

import com.mm.common.data.model.RobChatBean

class RobCommandEvent {
    var data: RobChatBean = RobChatBean()
}
