/*
 * Fills LabelEditActivity's @Autowired category and typeText from the extras of the same names
 * when ARouter injects the screen (ARouter's generated injector for it, which nothing else
 * provides).
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.template.ISyringe

class `LabelEditActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as LabelEditActivity
        substitute.category = substitute.intent.getStringExtra("category") ?: substitute.category
        substitute.typeText = substitute.intent.getStringExtra("typeText") ?: substitute.typeText
    }
}
