/*
 * Fills UserMainActivity's @Autowired userId from its "userId" extra when ARouter injects the
 * screen (ARouter's generated injector for it, which nothing else provides); callers pass it with
 * withString or withObject, which puts a string as it is.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.template.ISyringe

class `UserMainActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as UserMainActivity
        substitute.userId = substitute.intent.getStringExtra("userId") ?: substitute.userId
    }
}
