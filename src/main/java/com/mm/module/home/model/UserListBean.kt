/*
 * One page of a home user list: the users, and the home tabs (one title and type per tab,
 * "nearby" ...).
 */
package com.mm.module.home.model

import com.mm.common.data.model.UserBean

class UserListBean {
    var title_list: List<TitleBean> = ArrayList()
    var list: List<UserBean> = ArrayList()

    /** One tab. */
    class TitleBean {
        var title_name = ""
        var type = ""
    }
}
