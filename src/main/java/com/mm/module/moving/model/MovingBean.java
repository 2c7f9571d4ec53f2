/*
 * A post ("moving") as the server sends it: its text, comma-separated images or one video, review
 * status, like and comment counts, whether the viewer liked it (is_like "Y"/"N"), and its author's
 * profile fields. Java, so that callers can read it both as properties and through getters
 * (getShort_posts_id(), is_like()). The review status short_posts_status is "A" in review, "B"
 * passed and "C" rejected; movingStatusText and movingStatusColor give its label and background.
 */
package com.mm.module.moving.model;

import com.mm.module.moving.R;

import java.io.Serializable;

public class MovingBean implements Serializable {
    private String short_posts_id = "";
    private String short_posts_word = "";
    private String short_posts_images = "";
    private String short_posts_video = "";
    private String short_posts_status = "";
    private long short_posts_update_time = 0;
    private int short_posts_like_num = 0;
    private int short_posts_comment_num = 0;
    private String short_posts_user_ip_address = "";
    private String is_like = "";
    private String user_id = "";
    private String user_nickname = "";
    private String user_avatar = "";
    private String user_birth = "";
    private String user_gender = "";
    private String user_city = "";
    private String user_member_flg = "";
    private String user_chat_up = "";
    private String user_online = "";
    private String user_real_certification_flg = "";
    private String user_realname_certification_flg = "";

    public String getShort_posts_id() {
        return short_posts_id;
    }

    public String getShort_posts_word() {
        return short_posts_word;
    }

    public String getShort_posts_images() {
        return short_posts_images;
    }

    public String getShort_posts_video() {
        return short_posts_video;
    }

    public String getShort_posts_status() {
        return short_posts_status;
    }

    public long getShort_posts_update_time() {
        return short_posts_update_time;
    }

    public int getShort_posts_like_num() {
        return short_posts_like_num;
    }

    public void setShort_posts_like_num(int short_posts_like_num) {
        this.short_posts_like_num = short_posts_like_num;
    }

    public int getShort_posts_comment_num() {
        return short_posts_comment_num;
    }

    public String getShort_posts_user_ip_address() {
        return short_posts_user_ip_address;
    }


    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_city() {
        return user_city;
    }

    public String getUser_member_flg() {
        return user_member_flg;
    }

    public String getUser_chat_up() {
        return user_chat_up;
    }

    public void setUser_chat_up(String user_chat_up) {
        this.user_chat_up = user_chat_up;
    }

    public String getUser_online() {
        return user_online;
    }

    public String getUser_real_certification_flg() {
        return user_real_certification_flg;
    }

    public String getUser_realname_certification_flg() {
        return user_realname_certification_flg;
    }

    /** "Y" when the viewer liked the post (read as is_like() or as the property is_like). */
    public String is_like() {
        return is_like;
    }

    /** The setter of the property is_like. */
    public void set_like(String is_like) {
        this.is_like = is_like;
    }

    public boolean vipFlg() {
        return "Y".equals(user_member_flg);
    }

    /** The review label of the post: 审核中, 审核不通过, or empty once it passed. */
    public String getMovingStatusText() {
        if ("A".equals(short_posts_status)) {
            return "审核中";
        }
        return "C".equals(short_posts_status) ? "审核不通过" : "";
    }

    /** The background drawable of the review label. */
    public int getMovingStatusColor() {
        return "C".equals(short_posts_status) ? R.drawable.moving_status_rejected : R.drawable.moving_status_review;
    }
}
