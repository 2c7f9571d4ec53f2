/*
 * Defines the routed real-name authentication result screen, binding RealNameResultViewModel to
 * the activity_real_name_result layout. It performs no setup or release, so the result shown
 * depends entirely on the view model.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.RealNameResultViewModel;

@Route(path = "/module_user/realNameAuthResult/activity")
public final class RealNameResultActivity extends BaseActivity<RealNameResultViewModel> {

    @Override
    public Class getViewModelClass() {
        return RealNameResultViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_real_name_result;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
