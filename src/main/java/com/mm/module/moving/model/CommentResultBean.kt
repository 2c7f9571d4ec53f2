/*
 * The server's answer to a new comment or reply: its id, text and time (seconds), and the post's
 * comment count after it.
 */
package com.mm.module.moving.model

class CommentResultBean {
    var comment_id = ""
    var comment_content = ""
    var create_time: Long = 0
    var posts_comment_num = 0
}
