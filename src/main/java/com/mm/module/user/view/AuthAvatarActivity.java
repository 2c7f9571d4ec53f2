/*
 * Defines the routed avatar-authentication screen, pairing UserAvatarViewModel with the
 * activity_auth_avatar layout. Its only setup is the status-bar styling below, and it holds
 * nothing to release.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.UserAvatarViewModel;

@Route(path = "/module_user/personAuthAvatar/activity")
public final class AuthAvatarActivity extends BaseActivity<UserAvatarViewModel> {

    @Override
    public Class getViewModelClass() {
        return UserAvatarViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_auth_avatar;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {
        // Runs the ImmersionBar chain against the status view id supplied by the base class, so
        // the layout's status area is styled as soon as data setup starts.
        ImmersionBar.with(this).statusBarView(getStatusViewId()).init();
    }
}
