/*
 * Reads the int extra mType from the target activity's intent into its field, using the field's
 * existing value as the default. A missing extra leaves the field unchanged.
 */
package com.mm.module.user.view;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LevelExplainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LevelExplainActivity substitute = (LevelExplainActivity)target;
        substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    }
}
