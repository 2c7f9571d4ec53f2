/*
 * An RTC call room: how the call was entered, its call id and RTC room id, audio or video, the
 * two users, whether this side sent the invitation, and the match result.
 */
package com.mm.common.data.model

class RoomInfo {
    var enterType = ""
    var callId = ""
    var rtcRoomId = ""
    var rtcType = ""
    var fromUserId = ""
    var toUserId = ""
    var isSender = false
    var callResult = CallResultBean()
}
