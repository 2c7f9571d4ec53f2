/*
 * The profile index: the login data (list), the sign-in state (signinRow) and the user's custom
 * greeting lists (text, voice and image).
 */
package com.mm.common.data.model

class UserInfoBean {
    var list = LoginBean()
    var signinRow = SignInBean()
    var message_list: MutableList<Any> = mutableListOf()
    var voice_list: MutableList<Any> = mutableListOf()
    var image_list: MutableList<Any> = mutableListOf()
}
