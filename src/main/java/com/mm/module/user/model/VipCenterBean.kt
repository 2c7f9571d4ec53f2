/*
 * The member center: the pay channels offered and the member combos; each combo has its id, title,
 * price, monthly price, saving, coins and whether it is selected by default.
 */
package com.mm.module.user.model

import java.io.Serializable

class VipCenterBean : Serializable {
    var wx_available_pay_category = 0
    var zfb_available_pay_category = 0
    var user_member_combo_list: List<UserMemberComboListBean> = ArrayList()

    /** One member combo. */
    class UserMemberComboListBean : Serializable {
        var user_member_combo_id = 0
        var user_member_combo_title = ""
        var user_member_combo_price = ""
        var user_member_combo_month_price = ""
        var user_member_combo_save = 0.0
        var user_member_combo_default_selected = ""
        var coin = 0
    }
}
