/*
 * Copies the routed intent extras into a PhoneLoginActivity's @Autowired fields when the router
 * injects it (enterType, checkFlg and the bind flow's extras). A field keeps its current value
 * when its extra is absent.
 */
package com.torneno.module.mm.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a PhoneLoginActivity, otherwise it throws ClassCastException.
    // Because the fields are assigned directly from another class, they must not be private in
    // PhoneLoginActivity.
    PhoneLoginActivity substitute = (PhoneLoginActivity)target;
    // Int and boolean extras are read through Intent's typed getters, and the field's own value
    // serves as the default.
    substitute.enterType = substitute.getIntent().getIntExtra("enterType", substitute.enterType);
    // getExtras() returns null when the intent carries no extras at all, so each String copy
    // checks for that before calling getString; getString's default then covers the case where
    // only this one key is missing.
    substitute.checkFlg = substitute.getIntent().getExtras() == null ? substitute.checkFlg : substitute.getIntent().getExtras().getString("checkFlg", substitute.checkFlg);
    substitute.mName = substitute.getIntent().getExtras() == null ? substitute.mName : substitute.getIntent().getExtras().getString("name", substitute.mName);
    substitute.mIconUrl = substitute.getIntent().getExtras() == null ? substitute.mIconUrl : substitute.getIntent().getExtras().getString("iconUrl", substitute.mIconUrl);
    substitute.mNameList = substitute.getIntent().getExtras() == null ? substitute.mNameList : substitute.getIntent().getExtras().getString("nameList", substitute.mNameList);
    substitute.mInviteVisible = substitute.getIntent().getBooleanExtra("inviteVisible", substitute.mInviteVisible);
    substitute.mLoginType = substitute.getIntent().getExtras() == null ? substitute.mLoginType : substitute.getIntent().getExtras().getString("loginType", substitute.mLoginType);
  }
}
