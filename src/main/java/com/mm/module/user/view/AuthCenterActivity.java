/*
 * Defines the routed authentication-center screen, binding AuthCenterViewModel to the
 * activity_auth_center layout. It performs no setup or release itself, so all behavior lives in
 * the view model and layout.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.AuthCenterViewModel;

@Route(path = "/module_user/authCenter/activity")
public final class AuthCenterActivity extends BaseActivity<AuthCenterViewModel> {

    @Override
    public Class getViewModelClass() {
        return AuthCenterViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_auth_center;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
