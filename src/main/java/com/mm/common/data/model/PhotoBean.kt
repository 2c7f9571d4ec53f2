/*
 * One photo-wall entry.
 */
package com.mm.common.data.model

import java.io.Serializable

class PhotoBean : Serializable {
    var photo_wall_images = ""
}
