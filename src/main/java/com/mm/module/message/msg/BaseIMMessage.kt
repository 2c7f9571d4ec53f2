/*
 * The envelope of every custom IM message the app sends and receives: type names the signal
 * (send_chat, room_chat, privateMsg ...), data carries its body (an IMMessage for chat messages),
 * parentType the outer type when the signal came wrapped in another one.
 */
package com.mm.module.message.msg

class BaseIMMessage<T> {
    var type: String = ""
    var data: T? = null
    var parentType: String? = null
    var msg: String = ""

    fun setIMMessage(message: T) {
        data = message
    }
}
