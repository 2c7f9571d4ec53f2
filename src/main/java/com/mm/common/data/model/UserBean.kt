/*
 * Holds a user's profile, mostly as strings that Gson fills by field name. Only the photo wall
 * goes through PhotoWallTypeAdapter. That field stays null when its key is absent, because Gson
 * calls the adapter only for keys that are present.
 */
package com.mm.common.data.model

import com.google.gson.annotations.JsonAdapter

class UserBean {
        //用户id
        var user_id = ""
        //ip归属里
        var user_ip_address = ""
        //用户性别
        var user_gender = ""

        //用户头像
        var user_avatar = ""
        //用户最新相册
        @JsonAdapter(PhotoWallTypeAdapter::class)
        var user_photo_wall: List<String>? = null
        //用户靓号
        var user_number = ""
        //用户昵称
        var user_nickname = ""
        //用户个性签名
        var user_intro = ""

        //用户出生年月
        var user_birth = ""
        var user_location_address = ""

        //VIP显示
        var user_member_flg = ""

        //用户常住地
        var user_city = ""
        //用户职业
        var user_profession = ""
        //用户身高
        var user_height = ""

        //用户星座
        var user_constellation = ""

        //用户月收入
        var user_income = ""

        var new_user_flg = ""

        //用户在线状态
        var online = ""

        //聊天主动权
        var user_chat_up = ""

        //真人认证
        var user_real_certification_flg = ""
        //脸脸认证
        var user_realname_certification_flg = ""
        //隐身
        var user_open_hide_online = ""
        var vip_status = 0

        /**
         * These checks match exactly "Y", so "", "y" or "N" all give false.
         */
        fun isOnline() = online == "Y"
        //聊天主动权
        fun hasProbe() = user_chat_up == "Y"
        //人物认证
        fun isPersonAuth() = user_real_certification_flg == "Y"
        //实名认证
        fun isRealNameAuth() = user_realname_certification_flg == "Y"
        /**
         * Only "male" maps to 1. Every other value, including "", maps to 2.
         */
        fun userSex()= when(user_gender){
               "male"->1
              else ->2
        }
        /**
         * Unlike the string flags, VIP is numeric and only 1 counts as true.
         */
        fun vipFlg():Boolean{
            return vip_status==1
        }
    }
