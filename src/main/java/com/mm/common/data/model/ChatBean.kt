/*
 * One row of the chat history: its id, type, message sequence, read and price state, and the
 * message itself as the JSON of a BaseIMMessage in user_chat_extra. Live messages are wrapped in
 * the same shape, so item view models read both alike.
 */
package com.mm.common.data.model

class ChatBean {
    var user_chat_id = ""
    var user_chat_type = ""
    var user_chat_message_seq = ""
    var user_chat_message_read = ""
    var user_chat_price_status = ""
    var user_chat_extra = ""
}
