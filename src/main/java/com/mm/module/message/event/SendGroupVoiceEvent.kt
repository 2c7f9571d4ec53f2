/*
 * A serializable event that describes a recorded voice clip by duration and audio path. Both
 * default to zero or empty.
 */
package com.mm.module.message.event

import java.io.Serializable

class SendGroupVoiceEvent : Serializable {

    var duration: Int = 0
    var mAudioPath: String = ""

}
