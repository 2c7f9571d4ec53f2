/*
 * Mutable holder pairing a type string with its content, both empty by default.
 */
package com.mm.common.data.event

class EventManHeartBeatCourtesy {

    var type: String = ""
    var content: String = ""
}
