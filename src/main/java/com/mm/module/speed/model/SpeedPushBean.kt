/*
 * One waiting speed-match request in the grab list: who asks, for a voice or a video call, and
 * what the grabbing user earns per minute.
 */
package com.mm.module.speed.model

class SpeedPushBean {
    var push_id: String = ""
    var user_id: String = ""
    var user_nickname: String = ""
    var category: String = ""
    var user_rob_chat_coin: Int = 0
}
