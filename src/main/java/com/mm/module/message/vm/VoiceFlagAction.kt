/*
 * Callback that passes its boolean to the RtcCallHelper singleton's useFrontCamera.
 */
package com.mm.module.message.vm

import com.mm.module.message.rtc.RtcCallHelper

internal object VoiceFlagAction : (Boolean) -> Unit {
    override fun invoke(aBoolean: Boolean) {
        RtcCallHelper.getInstance().useFrontCamera(aBoolean)
    }
}
