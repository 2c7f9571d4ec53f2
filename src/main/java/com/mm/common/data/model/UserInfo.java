/*
 * A chat user as messages carry it (sender and receiver of an IMMessage, the target of a greeting
 * or gift): id, birth, nickname, avatar, city and gender, plus the VIP state and the avatar frame,
 * chat bubble and ornament shown with the messages. Every string starts empty.
 */
package com.mm.common.data.model;

/**
 * Every field keeps its value exactly as set: the setters and the six-argument constructor store
 * what they are given with no check, so a null passed in replaces the empty default and the
 * matching getter then returns null.
 */
public final class UserInfo {
    private String user_id = "";
    private String user_birth = "";
    private String user_nickname = "";
    private String user_avatar = "";
    private String user_city = "";
    private String user_gender = "";
    private String user_member_flg = "";
    /**
     * An int, unlike the string fields, so it starts at 0 when never set; it is kept apart from
     * the string user_member_flg and nothing here keeps the two in step.
     */
    private int vip_status;
    private String user_avatar_frame = "";
    private String user_bubble = "";
    private String ornament_extra = "";

    /**
     * Leaves every field at its initial value: empty strings and vip_status 0.
     */
    public UserInfo() {
    }

    /**
     * Sets only the six profile fields; user_member_flg, vip_status, user_avatar_frame,
     * user_bubble and ornament_extra keep their defaults until their setters are called.
     */
    public UserInfo(String user_id, String user_birth, String user_nickname, String user_avatar,
                    String user_city, String user_gender) {
        this.user_id = user_id;
        this.user_birth = user_birth;
        this.user_nickname = user_nickname;
        this.user_avatar = user_avatar;
        this.user_city = user_city;
        this.user_gender = user_gender;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_member_flg() {
        return user_member_flg;
    }

    public void setUser_member_flg(String user_member_flg) {
        this.user_member_flg = user_member_flg;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public String getUser_avatar_frame() {
        return user_avatar_frame;
    }

    public void setUser_avatar_frame(String user_avatar_frame) {
        this.user_avatar_frame = user_avatar_frame;
    }

    public String getUser_bubble() {
        return user_bubble;
    }

    public void setUser_bubble(String user_bubble) {
        this.user_bubble = user_bubble;
    }

    /**
     * Returned as the raw string it was set to; this class does not parse or check it.
     */
    public String getOrnament_extra() {
        return ornament_extra;
    }

    public void setOrnament_extra(String ornament_extra) {
        this.ornament_extra = ornament_extra;
    }
}
