/*
 * The rating page after a call: the partner, whether rating earns free coins, and the labels offered
 * for a low and a high score.
 */
package com.mm.module.message.model

import java.io.Serializable

class VideoCommentBean : Serializable {
    var user_avatar = ""
    var user_nickname = ""
    var user_receive_call_score_free_coin = ""
    var low_score: MutableList<ScoreLabel>? = null
    var high_score: MutableList<ScoreLabel>? = null

    /** One rating label: its id, sent back with the rating, and its text. */
    class ScoreLabel : Serializable {
        var id = ""
        var name = ""
    }
}
