/*
 * The handlers a call sets for RtcCallHelper's TRTC events (setEventCallback { ... }): each is
 * optional, and an event with no handler is dropped.
 */
package com.mm.module.message.rtc

class EventCallback {
    private var builder: Builder? = null

    fun configure(build: Builder.() -> Unit) {
        builder = Builder().apply(build)
    }

    fun builder(): Builder? = builder

    class Builder {
        var enterRoomStatus: ((Long) -> Unit)? = null
        var kickout: ((String) -> Unit)? = null
        var remoteUserEnterRoom: ((String) -> Unit)? = null
        var remoteUserExitRoom: ((String, Int) -> Unit)? = null
        var publisherCapturedVideoFirstFrame: ((Boolean) -> Unit)? = null
        var playerRenderVideoFirstFrame: ((String) -> Unit)? = null
        var cameraStateUpdate: ((String, Boolean) -> Unit)? = null
        var audioStateUpdate: ((String, Boolean) -> Unit)? = null
    }
}
