/*
 * Fills ExchangeActivity's routed fields by reading the "withDrawInfo" and "exchange" intent
 * extras as Serializable and casting them to their bean types.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.module.user.model.ExchangeComboBean
import com.mm.module.user.model.WithDrawInfoBean

class `ExchangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExchangeActivity
        // The casts are non-null, so a missing extra, or one of another type, throws here instead
        // of leaving the default bean.
        substitute.withDrawInfo =
                substitute.intent.getSerializableExtra("withDrawInfo") as WithDrawInfoBean
        substitute.exchange =
                substitute.intent.getSerializableExtra("exchange") as ExchangeComboBean.ComboBean


    }
}
