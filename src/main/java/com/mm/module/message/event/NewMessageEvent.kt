/*
 * Posted on the event bus when a chat message is sent or received, so open chat screens and the
 * conversation list show it.
 */
package com.mm.module.message.event

import com.mm.common.data.model.IMMessage

class NewMessageEvent(val imMessage: IMMessage)
