/*
 * The token that starts a liveness check.
 */
package com.mm.module.user.model

import java.io.Serializable

class CLAuthToken : Serializable {
    var token = ""
}
