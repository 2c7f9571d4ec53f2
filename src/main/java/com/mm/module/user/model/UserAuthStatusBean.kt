/*
 * The certification states of the user (auth centre): real-person and real-name, each "Y" done,
 * "C" under review, anything else not done.
 */
package com.mm.module.user.model

import java.io.Serializable

class UserAuthStatusBean : Serializable {
    var user_real_certification_flg = ""
    var user_realname_certification_flg = ""
}
