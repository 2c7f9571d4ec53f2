/*
 * Posted on the event bus when a system message arrives over IM, so the open system-message list
 * adds it.
 */
package com.mm.module.message.event

import com.mm.module.message.msg.SystemMessage

class SystemMessageEvent(val systemMessage: SystemMessage)
