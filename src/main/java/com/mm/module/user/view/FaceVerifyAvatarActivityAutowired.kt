/*
 * Fills FaceVerifyAvatarActivity's @Autowired isRegistered from its "isRegistered" extra when
 * ARouter injects the screen (ARouter's generated injector for it, which nothing else provides).
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.template.ISyringe

class `FaceVerifyAvatarActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as FaceVerifyAvatarActivity
        substitute.isRegistered = substitute.intent.getBooleanExtra("isRegistered", substitute.isRegistered)
    }
}
