/*
 * Copies router arguments from HomeUserFragment's arguments Bundle into its three fields. Each
 * field's current value serves as the default for a missing key. The target must be a
 * HomeUserFragment with non-null arguments, or the cast or the !! throws.
 */
package com.mm.module.home.view

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeUserFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

   override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as HomeUserFragment
    substitute.mHomeUserType = substitute.arguments!!.getInt("homeUserType", substitute.mHomeUserType)
    substitute.type = substitute.arguments!!.getString("type", substitute.type)
    substitute.isUpData = substitute.arguments!!.getBoolean("isUpData", substitute.isUpData)
  }
}
