/*
 * The chat settings with one user: the partner's profile and the sender's own (form_*) for the
 * data card, the call prices, the private-media unlock intimacy, remark, top, hidden-online and
 * block state, chat cards, guard state and courtesy texts. ShortBean is a shared post shown in the chat.
 */
package com.mm.module.message.model

import java.io.Serializable

class ChatSettingBean : Serializable {
    var user_id = ""
    var user_nickname = ""
    var user_avatar = ""
    var to_user_member_flg = ""
    var user_real_certification_flg = ""
    var user_realname_certification_flg = ""
    var user_birth = ""
    var user_height = ""
    var user_profession = ""
    var user_city = ""
    var user_constellation = ""
    var user_intro = ""
    var form_user_birth = ""
    var form_user_city = ""
    var form_user_constellation = ""
    var user_interest_data: MutableList<String> = mutableListOf()
    var user_photo_wall_data: MutableList<String> = mutableListOf()
    var user_chat_dialog_reply_notes = ""
    var top_flg = ""
    var hidden_online = 0
    var black_flg = ""
    var open_figure_gift_flg = ""
    var pay_user_video_price = ""
    var pay_user_voice_price = ""
    var pay_user_appointment_video_price = ""
    var pay_user_guard_video_price = ""
    var pay_user_guard_voice_price = ""
    var unlock_private_image_intimacy = 0.0
    var unlock_private_video_intimacy = 0.0
    var unlock_private_voice_intimacy = 0.0
    var unlock_private_voice_strip_intimacy = 0.0
    var knapsack_chat_card_number = 0
    var knapsack_chat_card_str = ""
    var heartbeat_courtesy_text_desc = ""
    var heartbeat_courtesy_text_man_desc = ""
    var heartbeat_courtesy_video_desc = ""
    var heartbeat_courtesy_video_man_desc = ""
    var user_gender = ""
    var user_video_certification_url = ""
    var user_intimacy = ""
    var appearance_check_min_intimacy = 0.0
    var user_guard_center = UserGuardCenterBean()
    var short_posts_data = ShortBean()

    /** The guard state; the expiration time is in seconds. */
    class UserGuardCenterBean : Serializable {
        var user_guard_status = ""
        var user_guard_expiration_pop = ""
        var user_guard_expiration_time = 0L
    }

    /** A post: its id, its images (comma separated) and its video. */
    class ShortBean : Serializable {
        var short_posts_id = ""
        var short_posts_images = ""
        var short_posts_video = ""
        var short_posts_update_time = 0L
    }
}
