/*
 * Copies the "enterType" argument into ChatPrivateFragment.mEnterType, keeping the current value
 * when the key is absent.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mm.lib.base.utils.RouterUtil as ARouterHolder

class `ChatPrivateFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java)
        val substitute: ChatPrivateFragment = target as ChatPrivateFragment
        // The fragment must have an arguments bundle; without one, the !! throws.
        substitute.mEnterType = substitute.getArguments()!!.getInt("enterType", substitute.mEnterType)
    }

}
