/*
 * Serializable bundle of receiving users, a UserCustomSayBean greeting and display strings; the
 * list and nested bean start non-null.
 */
package com.mm.module.message.model

import com.mm.common.data.model.UserBean
import java.io.Serializable

class CheckGroupPushBean : Serializable {

    var receiveUserList: MutableList<UserBean> = mutableListOf()

    var userCustomSay : UserCustomSayBean = UserCustomSayBean()

    var accostcontent: String = ""

    var user_avatar_frame: String = ""

    var user_bubble: String = ""
}
