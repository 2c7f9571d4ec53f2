/*
 * Defines the routed privacy-settings screen, binding PrivacySetViewModel to the
 * activity_privacy_set layout. It adds no setup or release, leaving all behavior to the view model
 * and layout.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.PrivacySetViewModel;

@Route(path = "/module_user/privacySet/activity")
public final class PrivacySetActivity extends BaseActivity<PrivacySetViewModel> {

    @Override
    public Class getViewModelClass() {
        return PrivacySetViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_privacy_set;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
