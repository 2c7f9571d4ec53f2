/*
 * Fills SpeedPushActivity's routed fields from its launching intent. The type is read from the
 * extras under "speed_push_type", and the current value is kept when there are no extras or the
 * key is missing. The info bean is always replaced by the serializable "speedPushInfo" extra.
 */
package com.mm.module.speed.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.module.speed.model.SpeedPushInfoBean
import com.mm.lib.base.utils.RouterUtil as ARouterHolder

class `SpeedPushActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterHolder.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as SpeedPushActivity
        substitute.mSpeedPushType = if (substitute.intent.extras == null) substitute.mSpeedPushType
            else substitute.intent.extras!!.getString("speed_push_type", substitute.mSpeedPushType)

        substitute.speedPushInfo = substitute.intent.getSerializableExtra("speedPushInfo")as SpeedPushInfoBean
    }
}
