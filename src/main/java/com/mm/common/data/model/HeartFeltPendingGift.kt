/*
 * Holds a pending gift setup: close timings, plus separate gift lists for text and video, each
 * starting empty.
 */
package com.mm.common.data.model

/**
 * 心动待发
 */
class HeartFeltPendingGift {
    var popup_close_seconds: Long = 0
    var tip_text_close: Long = 0
    var tip_video_close: Long = 0
    var text_gift_list: MutableList<Gift> = mutableListOf()
    var video_gift_list: MutableList<Gift> = mutableListOf()

    class Gift {
        var gift_id: Long = 0
        var gift_name = ""
        var gift_logo = ""
    }
}
