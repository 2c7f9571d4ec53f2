/*
 * Injects the call target into SimulationCallActivity by reading its intent's "callUserInfo" extra
 * and casting it to CallFemaleInfoBean.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.common.data.model.CallFemaleInfoBean

class `SimulationCallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        ) as SerializationService?
        val substitute = `object` as SimulationCallActivity
        // The extra, serializable or as JSON (Postcard.withObject), must be present; if it is
        // missing, the null result fails the non-null cast and throws.
        substitute.mCallUserInfo = (substitute.getIntent().getSerializableExtra("callUserInfo") as? CallFemaleInfoBean ?: serializationService?.parseObject<CallFemaleInfoBean>(substitute.getIntent().getStringExtra("callUserInfo"), CallFemaleInfoBean::class.java)) as CallFemaleInfoBean
    }
}
