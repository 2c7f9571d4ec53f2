/*
 * One set of sincere words (a topic): id, content and the answer combo.
 */
package com.mm.module.message.model

import java.io.Serializable

class TureWordBean : Serializable {
    var user_sincere_words_id = ""
    var user_sincere_words_content = ""
    var user_sincere_words_combo: MutableList<String> = mutableListOf()
}
