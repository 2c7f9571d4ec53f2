/*
 * Copies the reportUserId extra from the target activity's intent into its field. If there is no
 * extras bundle, or no such key, the field keeps its current value.
 */
package com.mm.module.user.view;

import router.ARouterHolder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouterHolder.getInstance().navigation(SerializationService.class);
        ReportActivity substitute = (ReportActivity)target;
        substitute.reportUserId = substitute.getIntent().getExtras() == null ? substitute.reportUserId : substitute.getIntent().getExtras().getString("reportUserId", substitute.reportUserId);
    }
}
