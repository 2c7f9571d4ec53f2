/*
 * The user's own prices for a message, a voice minute and a video minute.
 */
package com.mm.module.user.model

import java.io.Serializable

class CostSetBean : Serializable {
    var user_message_price = 0
    var user_voice_price = 0
    var user_video_price = 0
}
