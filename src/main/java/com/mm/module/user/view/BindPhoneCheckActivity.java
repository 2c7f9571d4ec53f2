/*
 * Defines the routed phone-binding check screen, binding BindPhoneCheckViewModel to the
 * user_activity_bind_phone_check layout. It has no setup or release of its own.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.BindPhoneCheckViewModel;

@Route(path = "/module_user/bindPhone/check")
public final class BindPhoneCheckActivity extends BaseActivity<BindPhoneCheckViewModel> {

    @Override
    public Class getViewModelClass() {
        return BindPhoneCheckViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.user_activity_bind_phone_check;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
