/*
 * One segment of a notice message: its text, an optional clickable part (matching) with the click
 * type and value, or a list of such clickable parts in matchingArr.
 */
package com.mm.common.data.model

class NoticeBean {
    var content = ""
    var matching = ""
    var clickType = ""
    var clickValue = ""
    var matchingArr: MutableList<NoticeBean> = mutableListOf()
}
