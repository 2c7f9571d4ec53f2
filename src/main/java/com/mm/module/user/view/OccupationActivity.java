/*
 * Defines a routed occupation screen, reached at a path outside the module_user prefix the other
 * screens use. It binds OccupationViewModel to the activity_occupation layout and has no setup of
 * its own.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.OccupationViewModel;

@Route(path = "/occupation/activity")
public final class OccupationActivity extends BaseActivity<OccupationViewModel> {

    @Override
    public Class getViewModelClass() {
        return OccupationViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_occupation;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {
    }
}
