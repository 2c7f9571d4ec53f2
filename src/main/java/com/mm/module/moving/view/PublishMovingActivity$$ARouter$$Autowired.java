/*
 * Copies the routed intent extras into a PublishMovingActivity's fields when the router injects
 * it: the post to edit, through the app's JSON service.
 */
package com.mm.module.moving.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.module.moving.model.MovingBean;

public class PublishMovingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishMovingActivity substitute = (PublishMovingActivity)target;
    String movingBean = substitute.getIntent().getStringExtra("movingBean");
    if (movingBean != null) {
      substitute.movingBean = serializationService.parseObject(movingBean, MovingBean.class);
    }
  }
}
