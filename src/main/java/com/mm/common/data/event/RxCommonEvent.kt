/*
 * Untyped event carrying a name and a type. The companion constants supply the heart-felt gift
 * event names and the text or video type values.
 */
package com.mm.common.data.event

class RxCommonEvent {

    var eventName: String = ""
    var type: String = ""

    companion object {
        const val HEART_FELT_TYPE_TEXT = "text"
        const val HEART_FELT_TYPE_VIDEO = "video"
        const val EVENT_SEND_HEART_FELT_GIFT_MESSAGE = "EVENT_SEND_HEART_FELT_GIFT_MESSAGE"
        const val EVENT_SEND_HEART_FELT_GIFT_SUCCESS = "EVENT_SEND_HEART_FELT_GIFT_SUCCESS"
        const val EVENT_SEND_HEART_FELT_GIFT_DISSMISS = "EVENT_SEND_HEART_FELT_GIFT_DISSMISS"

    }

}
