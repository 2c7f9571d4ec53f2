/*
 * Copies ARouter launch extras into a LevelActivity: "index" goes into mIndex and "userId" into
 * userId, and each field keeps its current value when its extra is absent.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.launcher.ARouter as ARouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `LevelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
           override fun inject(target: Any?) {
        serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java)
        target as LevelActivity
        target.mIndex = target.intent.getIntExtra("index", target.mIndex)
        target.userId = target.intent.extras?.getString("userId", target.userId) ?: target.userId
    }
}
