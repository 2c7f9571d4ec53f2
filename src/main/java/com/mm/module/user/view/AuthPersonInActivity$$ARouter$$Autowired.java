/*
 * Copies the authUrl extra from the target activity's intent into its mAuthUrl field. If the
 * intent has no extras bundle, or the bundle lacks the key, the field keeps its current value.
 */
package com.mm.module.user.view;

import com.mm.lib.base.utils.RouterUtil;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AuthPersonInActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouterUtil.getInstance().navigation(SerializationService.class);
        AuthPersonInActivity substitute = (AuthPersonInActivity)target;
        substitute.mAuthUrl = substitute.getIntent().getExtras() == null ? substitute.mAuthUrl : substitute.getIntent().getExtras().getString("authUrl", substitute.mAuthUrl);
    }
}
