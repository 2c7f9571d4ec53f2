/*
 * The close friends (message/intimacy): the list of the page asked for.
 */
package com.mm.module.message.model

import java.io.Serializable

class SecretFriendBean : Serializable {
    var list: List<SecretFriendModel> = ArrayList()
}
