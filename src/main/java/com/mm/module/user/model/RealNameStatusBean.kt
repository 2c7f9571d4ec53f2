/*
 * The state of a real-name certification: "Y" passed, "C" under review, "N" failed, with the
 * server's message.
 */
package com.mm.module.user.model

import java.io.Serializable

class RealNameStatusBean : Serializable {
    var status = ""
    var message = ""
}
