/*
 * The reply to sending sincere words: when they expire (seconds).
 */
package com.mm.module.message.model

import java.io.Serializable

class SincereSendBean : Serializable {
    var mora_sincere_words_expiration_time = 0L
}
