/*
 * Injects the "mType" string from BillFragment's arguments, keeping the current value when the key
 * is absent. The fragment must have an arguments bundle, since the !! throws when it is null.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ARouterHolder

class `BillFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as BillFragment
        substitute.mType = substitute.arguments!!.getString("mType", substitute.mType)
    }
}
