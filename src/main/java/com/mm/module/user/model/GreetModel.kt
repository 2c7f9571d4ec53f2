/*
 * One custom greeting of the user: its id, text (or voice) content, voice length, image and review
 * status.
 */
package com.mm.module.user.model

import java.io.Serializable

class GreetModel : Serializable {
    var user_custom_say_id = 0
    var user_custom_say_content = ""
    var user_custom_say_voice_duration = 0
    var user_custom_say_image_url = ""
    var user_custom_say_status = ""
}
