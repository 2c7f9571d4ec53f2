/*
 * Copies the routed intent extras into a MovingDetailActivity's fields when the router injects
 * it. "id" comes through the app's JSON service (the callers pass it with withObject).
 */
package com.mm.module.moving.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MovingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MovingDetailActivity substitute = (MovingDetailActivity)target;
    String id = substitute.getIntent().getStringExtra("id");
    if (id != null) {
      substitute.id = serializationService.parseObject(id, String.class);
    }
    String needInput = substitute.getIntent().getStringExtra("need_input");
    if (needInput != null) {
      substitute.needInput = serializationService.parseObject(needInput, Boolean.class);
    }
  }
}
