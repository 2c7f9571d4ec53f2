/*
 * Holds the wx and zfb pay-category codes, both 0 by default, next to a RechargeActivityBean.
 */
package com.mm.feature.pay.bean

class RechargeActivityBaseBean {
    var wx_available_pay_category: Int = 0
    var zfb_available_pay_category: Int = 0
    var list: RechargeActivityBean = RechargeActivityBean()
}
