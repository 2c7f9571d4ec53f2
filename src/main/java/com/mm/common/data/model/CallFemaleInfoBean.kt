/*
 * Serializable call payload with female user info, photo wall and scene, plus a knapsack item
 * number defaulting to -1.
 */
package com.mm.common.data.model

import java.io.Serializable

class CallFemaleInfoBean : Serializable {
    var user_photo_wall: List<PhotoBean> = ArrayList<PhotoBean>()
    var female_info: FemaleInfo = FemaleInfo()
    var scene: String = ""
    var knapsack_item_number: Int = -1
}
