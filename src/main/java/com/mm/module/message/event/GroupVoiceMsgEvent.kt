/*
 * A voice clip recorded for a group message: its file and its length in seconds.
 */
package com.mm.module.message.event

class GroupVoiceMsgEvent(val voicePath: String, val voiceTime: Int)
