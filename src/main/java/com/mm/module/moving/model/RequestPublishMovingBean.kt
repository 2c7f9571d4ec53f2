/*
 * The body of a publish or edit request: the text, the media type ("image", "video" or "word"),
 * the comma-separated image addresses, the video address, and for an edit the post's id.
 */
package com.mm.module.moving.model

class RequestPublishMovingBean(
    val short_posts_word: String,
    val short_posts_type: String,
    val short_posts_images: String,
    val short_posts_video: String,
    val short_posts_id: String = ""
)
