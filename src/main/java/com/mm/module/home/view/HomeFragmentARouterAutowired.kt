/*
 * Copies the isRegister argument into HomeFragment, keeping its current value when the key is
 * absent; the non-null assertion throws if the fragment has no arguments.
 */
package com.mm.module.home.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.lib.base.utils.RouterUtil as ARouterHolder

class `HomeFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouterHolder.get().navigation(SerializationService::class.java)
        val substitute = `object` as HomeFragment
        substitute.isRegister = substitute.getArguments()!!.getBoolean("isRegister", substitute.isRegister)
    }

}
