/*
 * Injects route arguments into ChatActivity. It fetches the serialization service, then copies the
 * "toUserInfo" string extra into the field, keeping the current value when there are no extras or
 * the key is absent.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.lib.base.utils.RouterUtil as ARouterHolder

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java)
        val substitute: ChatActivity = target as ChatActivity

        // The activity must have an intent; a null one makes the !! throw.
        substitute.toUserInfo = if (substitute!!.getIntent()!!.getExtras() == null) substitute.toUserInfo else substitute!!.getIntent()!!.getExtras()!!.getString("toUserInfo", substitute.toUserInfo)!!
    }
}
