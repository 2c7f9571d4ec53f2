/*
 * A running service that ServiceRegistry keeps: it can be asked to stop.
 */
package com.mm.lib.common

interface ServiceListener {
    fun onStopRequest(o: Any?)
}
