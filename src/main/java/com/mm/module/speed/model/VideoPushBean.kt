/*
 * A video-push invite offered to a male user: the inviting user and her video price per minute.
 */
package com.mm.module.speed.model

class VideoPushBean {
    var user_id: String = ""
    var user_nickname: String = ""
    var user_video_price: Int = 0
}
