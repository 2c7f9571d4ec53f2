/*
 * Copies the routed intent extras into a ThirdLoginActivity's @Autowired fields when the router
 * injects it (isWechat). A field keeps its current value when its extra is absent.
 */
package com.torneno.module.mm.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdLoginActivity substitute = (ThirdLoginActivity)target;
    substitute.isWechat = substitute.getIntent().getBooleanExtra("isWechat", substitute.isWechat);
  }
}
