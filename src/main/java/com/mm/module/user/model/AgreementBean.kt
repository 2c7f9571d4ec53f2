/*
 * An agreement page: its title and its text (HTML).
 */
package com.mm.module.user.model

import java.io.Serializable

class AgreementBean : Serializable {
    var title = ""
    var content = ""
}
