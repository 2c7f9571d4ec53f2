/*
 * Serializable custom greeting with text, voice, image and voice time, all as strings.
 */
package com.mm.module.message.model

import java.io.Serializable

class UserCustomSayBean : Serializable {
    var custom_say_msg: String = ""
    var custom_say_voice: String = ""
    var custom_say_image: String = ""
    var custom_say_voice_time: String = ""
}
