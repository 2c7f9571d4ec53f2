/*
 * Injects routed arguments into QuickGroupChatFragment, copying "groupChatId" from its arguments
 * into the field.
 */
package com.mm.module.message.view

import com.alibaba.android.arouter.launcher.ARouter as ARouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

open class `QuickGroupChatFragment$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService
  
  override fun inject(target: Any) {
    serializationService = ARouterHolder.getInstance().navigation(SerializationService::class.java)
    val substitute = target as QuickGroupChatFragment
    // The current field value is the default, so a missing key keeps it unchanged.
    substitute.groupChatId = substitute.arguments!!.getString("groupChatId", substitute.groupChatId)
  }
}
