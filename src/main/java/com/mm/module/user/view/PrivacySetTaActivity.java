/*
 * Defines the screen routed at the privacySetTa path. It binds HiddenOnlineViewModel, not a
 * privacy-named view model, to the activity_privacy_set_ta layout, and adds no setup of its own.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.HiddenOnlineViewModel;

@Route(path = "/module_user/privacySetTa/activity")
public final class PrivacySetTaActivity extends BaseActivity<HiddenOnlineViewModel> {

    @Override
    public Class getViewModelClass() {
        return HiddenOnlineViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_privacy_set_ta;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
