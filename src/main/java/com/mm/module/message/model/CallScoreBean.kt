/*
 * The reply to a call rating: the coins received for it, as a string.
 */
package com.mm.module.message.model

import java.io.Serializable

class CallScoreBean : Serializable {
    var receive_coin = ""
}
