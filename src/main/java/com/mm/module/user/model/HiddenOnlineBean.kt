/*
 * A serializable model holds a total count and a list of user entries, each keeping its profile
 * fields as strings that default to empty.
 */
package com.mm.module.user.model

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

class HiddenOnlineBean: Serializable {

    var total: Int = 0
    var list: List<HiddenOnlineListBean> = ArrayList()

    class HiddenOnlineListBean: Serializable {

        // The JsonAdapter annotation names FlexibleStringAdapter for this field.
        @JsonAdapter(FlexibleStringAdapter::class)
        var user_id: String = ""
        var user_nickname: String = ""
        var user_avatar: String = ""
        var user_gender: String = ""
        var birthday: String = ""
        var user_birth: String = ""
        var user_realname_certification_flg: String = ""
        var user_real_certification_flg: String = ""

        fun displayBirth(): String {
            // birthday wins when non-empty; otherwise user_birth is returned, which may itself be
            // empty.
            return if (birthday.isNotEmpty()) birthday else user_birth
        }

    }
}
