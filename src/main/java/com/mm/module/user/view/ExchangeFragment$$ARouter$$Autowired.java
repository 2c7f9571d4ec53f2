/*
 * Fills the target fragment's userProvider by looking up the IUserProvider service through the
 * ARouterHolder instance. The fragment's showAuthHint does nothing while this field stays null.
 */
package com.mm.module.user.view;

import com.mm.lib.base.utils.RouterUtil;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.mm.common.data.provider.IUserProvider;

public class ExchangeFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouterUtil.getInstance().navigation(SerializationService.class);
        ExchangeFragment substitute = (ExchangeFragment)target;
        substitute.userProvider = RouterUtil.getInstance().navigation(IUserProvider.class);
    }
}
