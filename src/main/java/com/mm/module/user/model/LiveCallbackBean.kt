/*
 * The result of a liveness check: result ("Y" passed, "R" retry, "C" ...) and its message.
 */
package com.mm.module.user.model

import java.io.Serializable

class LiveCallbackBean : Serializable {
    var result = ""
    var message = ""
}
