/*
 * Maps one VIP membership record into display values for a list row. All of them are computed once
 * at construction.
 */
package com.mm.module.user.vm

import android.view.View
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.module.user.model.VipRechargeRecordBean

class VipRechargeRecordItemViewModel(
    viewModel: VipRechargeRecordViewModel, val billBean: VipRechargeRecordBean
) : BaseItemViewModel(viewModel) {
    var date = ""
    @JvmField var title = ""
    var remark = ""
    var time = ""
    var visibility = View.GONE


    init {
        // The record times are in seconds, so they are multiplied by 1000 to get milliseconds, and
        // only the HH:mm:ss part is shown.
        date = UserUtil.getCommonTime(
            "HH:mm:ss",
            billBean.user_member_open_log_create_time * 1000
        )
        time = billBean.user_member_open_log_title
        remark = billBean.user_member_open_log_remark
        // Visible while the current time is at or before the expiry, so an expiry of 1,700,000,000
        // s stays visible until 1,700,000,000,000 ms.
        visibility =
            if (System.currentTimeMillis() <= billBean.user_member_open_log_expire_time * 1000) {
                View.VISIBLE
            } else View.GONE
    }

    /**
     * Every row reports the same type key.
     */
    override fun itemType(): Any {
        return "type_content"
    }
}
