/*
 * Copies the "groupId" and "extra" intent extras into a GroupChatActivity's fields. A field keeps
 * its current value when the extras bundle or the key is missing.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.launcher.ARouter as ARouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `GroupChatActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GroupChatActivity
    substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
    substitute.extra = substitute.intent.extras?.getString("extra", substitute.extra) ?: substitute.extra
  }
}
