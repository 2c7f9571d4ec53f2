package com.mm.common.data.event

import com.mm.common.data.model.IMMessage

/**
 * 聊天室新消息事件
 */
class RoomMessageEvent(var imMessage: IMMessage)
