/*
 * The reply to an exchange or withdrawal: the points left and the coins the user now holds.
 */
package com.mm.module.user.model

import java.io.Serializable

class ExchangeResultBean : Serializable {
    var user_dot = 0.0
    var user_coin = 0
}
