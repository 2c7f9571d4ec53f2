/*
 * A gift: one entry of the gift panel's list and the gift part of a chat message (its id, its
 * name, its price in coins).
 */
package com.mm.common.data.model

class GiftIMBean {
    var gift_id: Long = 0
    var gift_name = ""
    var gift_price = 0
}
