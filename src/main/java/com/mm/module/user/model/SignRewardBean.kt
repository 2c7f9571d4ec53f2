/*
 * Sign-in gift packs; SignRewardData is one gift: its name, count and image.
 */
package com.mm.module.user.model

import java.io.Serializable

class SignRewardBean : Serializable {
    /** One gift of a pack. */
    class SignRewardData : Serializable {
        var text = ""
        var num = ""
        var image = ""
    }
}
