/*
 * The daily sign-in state: new-user and forced sign-in flags, whether today is signed, the running
 * streak and the reward configuration of each day. Serializable, as the sign-in dialogs carry it in
 * their arguments.
 */
package com.mm.common.data.model

import java.io.Serializable

class SignInBean : Serializable {
    var new_user_sign = ""
    var force_user_sign = ""
    var today_is_signin = ""
    var user_signin_serial_total_new = 0
    var signin_config_new: MutableList<SignInConfigBean> = mutableListOf()

    /** One day of the sign-in table with its rewards. */
    class SignInConfigBean : Serializable {
        var data: MutableList<RewardBean> = mutableListOf()
    }

    /** A reward: its name, count and image. */
    class RewardBean : Serializable {
        var text = ""
        var num = ""
        var image = ""
    }
}
