/*
 * The home tabs: one title and type per tab ("nearby" ...).
 */
package com.mm.module.home.model

class UserListBean {
    var title_list: List<TitleBean> = ArrayList()

    /** One tab. */
    class TitleBean {
        var title_name = ""
        var type = ""
    }
}
