/*
 * The IM connection's state, posted on the event bus when it changes and kept under the
 * preference "connection_status".
 */
package com.mm.module.message.event

class ConnectionStatusEvent(val status: String) {
    companion object {
        const val CONNECTION_SUCCESS = "connection_success"
        const val CONNECTION_FAILED = "connection_failed"
        const val CONNECTION_ING = "connection_ing"
    }
}
