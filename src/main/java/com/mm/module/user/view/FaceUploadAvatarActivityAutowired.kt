/*
 * Copies the "isRegistered" boolean extra into FaceUploadAvatarActivity. When the extra is absent,
 * it keeps the field's current value, which is false by default.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `FaceUploadAvatarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FaceUploadAvatarActivity
        substitute.isRegistered = substitute.intent.getBooleanExtra(
            "isRegistered",
            substitute.isRegistered
        )


    }
}
