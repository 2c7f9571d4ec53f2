/*
 * The youth mode: whether the system offers it, its status (1 or 2 on) and its password.
 */
package com.mm.module.user.model

import java.io.Serializable

class TeenagersStatusBean : Serializable {
    var system_teenagers_mode = ""
    var status = 0
    var pwd = ""
}
