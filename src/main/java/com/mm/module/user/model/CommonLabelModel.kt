/*
 * One label: as the label list offers it (config: its text and colours, whether the user has it)
 * or as a user's profile holds it (log: its text, colours and kind - "label", "like").
 */
package com.mm.module.user.model

import java.io.Serializable

class CommonLabelModel : Serializable {
    var user_label_config_content = ""
    var user_label_config_background_extra = ""
    var user_label_config_name_extra = ""
    var user_label_log_content = ""
    var user_label_log_background_extra = ""
    var user_label_log_name_extra = ""
    var user_label_log_type = ""
    var select = false
}
