/*
 * The male user recommended by the fate activity. No caller reads its fields.
 */
package com.mm.module.message.model

import com.mm.common.data.model.ScalarBean
import java.io.Serializable

class FemaleProbeBean : Serializable {
    var list: MutableList<ScalarBean> = mutableListOf()
}
