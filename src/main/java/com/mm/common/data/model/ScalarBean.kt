/*
 * One user of an IM push list (one-click accost, follow-online notice, female probe): the user,
 * the sender id, the notice text and the chat-initiative flag.
 */
package com.mm.common.data.model

class ScalarBean {
    var user_id = ""
    var from_user_id = ""
    var user_birth = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_city = ""
    var user_gender = ""
    var user_member_flg = ""
    var content = ""
    var user_chat_up = ""
}
