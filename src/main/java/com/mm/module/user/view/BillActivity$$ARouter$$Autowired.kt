/*
 * Injects routed arguments into BillActivity by reading the int "type" extra from its intent. When
 * the extra is missing, the field keeps its current value, which is 1 by default.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ARouterHolder

class `BillActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as BillActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
