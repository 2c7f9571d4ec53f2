/*
 * The withdrawal account last used (exchange/withdrawInfo), handed to the withdrawal page: the
 * account holder's name and the Alipay account.
 */
package com.mm.module.user.model

import java.io.Serializable

class WithDrawInfoBean : Serializable {
    var withdraw_name = ""
    var withdraw_account = ""
}
