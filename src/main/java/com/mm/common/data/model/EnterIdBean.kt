/*
 * The entry id of a simulated rob chat; a positive id means an entry was made.
 */
package com.mm.common.data.model

class EnterIdBean {
    var enter_id = 0
}
