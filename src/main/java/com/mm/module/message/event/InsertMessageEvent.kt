/*
 * Posted on the event bus when a message is shown locally before it is sent (a voice or image
 * message still uploading).
 */
package com.mm.module.message.event

import com.mm.common.data.model.IMMessage

class InsertMessageEvent(val imMessage: IMMessage)
