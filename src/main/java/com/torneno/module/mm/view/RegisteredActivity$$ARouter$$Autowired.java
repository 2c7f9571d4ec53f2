/*
 * Copies the routed intent extras into a RegisteredActivity's @Autowired fields when the router
 * injects it (the name, icon, name list, login type and invite code). A field keeps its current
 * value when its extra is absent.
 */
package com.torneno.module.mm.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisteredActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisteredActivity substitute = (RegisteredActivity)target;
    substitute.mName = substitute.getIntent().getExtras() == null ? substitute.mName : substitute.getIntent().getExtras().getString("name", substitute.mName);
    substitute.mIconUrl = substitute.getIntent().getExtras() == null ? substitute.mIconUrl : substitute.getIntent().getExtras().getString("iconUrl", substitute.mIconUrl);
    substitute.mNameList = substitute.getIntent().getExtras() == null ? substitute.mNameList : substitute.getIntent().getExtras().getString("nameList", substitute.mNameList);
    substitute.mLoginType = substitute.getIntent().getExtras() == null ? substitute.mLoginType : substitute.getIntent().getExtras().getString("loginType", substitute.mLoginType);
    substitute.mInvitedCode = substitute.getIntent().getExtras() == null ? substitute.mInvitedCode : substitute.getIntent().getExtras().getString("invitedCode", substitute.mInvitedCode);
  }
}
