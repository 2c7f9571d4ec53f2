/*
 * The server's default greeting text and the reminder shown with it.
 */
package com.mm.common.data.model

class AccostContentBean {
    var accost_content = ""
    var reminder = ""
}
