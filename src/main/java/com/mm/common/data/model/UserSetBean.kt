/*
 * Holds a user's settings as string flags that default to "", plus a list that defaults to empty.
 */
package com.mm.common.data.model

import com.google.gson.annotations.SerializedName

class UserSetBean {
    var user_real_certification_flg:String=""
    var user_realname_certification_flg:String=""
    var user_open_message:String=""
    var user_open_hide_grade:String=""
    var user_open_voice:String=""
    var user_open_video:String=""
    var user_accost_open:String=""
    var user_location_hide:String=""
    var user_open_hide_online:String=""
    var user_open_rob_chat:String=""
    var user_open_up_tv:String=""
    /**
     * Either JSON key fills this list. When neither is present, it stays an empty list.
     */
    @SerializedName(value ="_up_tv_rule",alternate = ["user_up_tv_rule"])
    var _up_tv_rule:ArrayList<String> = ArrayList()
}
