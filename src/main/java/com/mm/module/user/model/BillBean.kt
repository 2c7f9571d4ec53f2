/*
 * One line of a coin or point bill (profile/coinLog, dotLog, dotExchangeLog): what it was, the
 * amount with its sign ("+20", "-100") and when (seconds).
 */
package com.mm.module.user.model

import java.io.Serializable

class BillBean : Serializable {
    var log_title = ""
    var log_num = ""
    var create_time = 0L
}
