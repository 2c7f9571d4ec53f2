/*
 * Copies the routed intent extras into an ImagePageActivity's fields when the router injects it.
 */
package com.mm.module.home.view;

import com.mm.lib.base.utils.RouterUtil;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.mm.common.data.model.CallFemaleInfoBean;

public class ImagePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = RouterUtil.getRouter().navigation(SerializationService.class);
    ImagePageActivity substitute = (ImagePageActivity)target;
    // The field's current value is the default when "index" is absent.
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
    // pics keeps its old value when the intent has no extras or no "pics" key.
    substitute.pics = substitute.getIntent().getExtras() == null ? substitute.pics : substitute.getIntent().getExtras().getString("pics", substitute.pics);
    // Unlike the other fields, this always overwrites callUserInfo and leaves it null when the
    // extra is missing.
    substitute.callUserInfo = (com.mm.common.data.model.CallFemaleInfoBean) substitute.getIntent().getSerializableExtra("callUserInfo");
  }
}
