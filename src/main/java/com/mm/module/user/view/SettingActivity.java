/*
 * Defines the routed settings screen, binding SettingViewModel to the activity_setting layout. It
 * performs no setup or release of its own, so every option shown is handled by the view model.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.SettingViewModel;

@Route(path = "/module_user/setting/activity")
public final class SettingActivity extends BaseActivity<SettingViewModel> {

    @Override
    public Class getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_setting;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
