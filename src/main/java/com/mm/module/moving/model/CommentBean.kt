/*
 * A comment on a post: its author (profile, VIP and certification state, online flag), its text
 * and time (seconds), the nickname of the user it answers, and its newest reply with the reply
 * count (comment).
 */
package com.mm.module.moving.model

class CommentBean {
    var comment_id = ""
    var comment_content = ""
    var comment_update_time: Long = 0
    var replyUserNickName = ""
    var comment = CommentReplyBean()
    var user_id = ""
    var user_number = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_gender = ""
    var user_birth = ""
    var user_online = ""
    var vip_status = 0
    var user_real_certification_flg = ""
    var user_realname_certification_flg = ""
}
