/*
 * Holds the heart-felt H5 URL and an activity switch string.
 */
package com.mm.common.data.model

class HeartFeltConfig {
    var h5_url: String = ""
    var activity_switch: String = ""
}
