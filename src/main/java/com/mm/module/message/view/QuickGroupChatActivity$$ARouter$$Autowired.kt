/*
 * Injects router arguments into QuickGroupChatActivity. It fetches a SerializationService into a
 * field, then sets groupChatId from the intent extra "groupChatId". If the intent has no extras,
 * or the key is missing, the current value is kept, which is empty by default.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuickGroupChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a QuickGroupChatActivity; any other type fails this cast.
        val substitute = target as QuickGroupChatActivity
        substitute.groupChatId = substitute.intent.extras.let {
            if (it == null) {
                substitute.groupChatId
            } else {
                substitute.intent.extras!!.getString("groupChatId", substitute.groupChatId)
            }
        }
    }
}
