/*
 * The calling female user of a simulated call: id, nickname, avatar, video introduction and the
 * guide text shown on the call page.
 */
package com.mm.common.data.model

import java.io.Serializable

class FemaleInfo : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var user_video_introduce = ""
    var guide_content = ""
}
