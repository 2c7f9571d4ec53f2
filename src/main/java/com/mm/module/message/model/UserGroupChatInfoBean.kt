/*
 * Serializable group chat view combining an InfoBean, its ChatListBean messages and receiving
 * users; nested objects start non-null.
 */
package com.mm.module.message.model

import com.mm.common.data.model.UserBean
import java.io.Serializable

class UserGroupChatInfoBean : Serializable{
    var user_avatar_frame: String = ""
    var user_bubble: String = ""
    var remind: String = ""
    var receiveUserList: MutableList<UserBean>  = mutableListOf()
    var info: InfoBean = InfoBean()
    var chat_list: MutableList<ChatListBean> = mutableListOf()
}
