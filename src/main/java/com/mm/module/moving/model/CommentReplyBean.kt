/*
 * A reply to a comment on a post: its author, text and time (seconds). The reply a comment carries
 * (CommentBean.comment) also holds count, the number of replies the comment has.
 */
package com.mm.module.moving.model

class CommentReplyBean {
    var comment_id = ""
    var comment_content = ""
    var comment_update_time: Long = 0
    var count = 0
    var user_id = ""
    var user_number = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_gender = ""
    var user_member_flg = ""
}
