/*
 * Copies the call extras from a CallActivity intent into its routed fields, keeping each field's
 * current value whenever an extra is absent.
 */
package com.mm.module.message.view

import com.mm.lib.base.utils.RouterUtil as ARouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.common.data.model.CallResultBean

class `CallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouterHolder.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CallActivity
        // String extras are read from the extras bundle and fall back to the field's value when
        // the bundle is null or the key is missing.
        substitute.mEnterType = if (null == substitute.intent.extras) {
            substitute.mEnterType
        } else {
            substitute.intent.extras!!.getString("mic_enter_type", substitute.mEnterType)
        }
        substitute.mRtcType = if (null == substitute.intent.extras) {
            substitute.mRtcType
        } else {
            substitute.intent.extras!!.getString("rtcType", substitute.mRtcType)
        }

        // The serializable extra is cast to CallResultBean, and the existing bean is kept when the
        // extra is absent.
        substitute.mCallResult =
            (substitute.intent.getSerializableExtra("callResult") ?: substitute.mCallResult) as CallResultBean

        // Boolean extras use getBooleanExtra with the field's current value as the default.
        substitute.isSender =
            substitute.intent.getBooleanExtra("isSender", substitute.isSender)

        substitute.openCamera =
            substitute.intent.getBooleanExtra("openCamera", substitute.openCamera)

        substitute.toUserId = if (null == substitute.intent.extras) {
            substitute.toUserId
        } else {
            substitute.intent.extras!!.getString("toUserId", substitute.toUserId)
        }

        substitute.fromFloat =
            substitute.intent.getBooleanExtra("fromFloat", substitute.fromFloat)
    }
}
