/*
 * Defines the routed cost-explanation screen, binding CostExplainViewModel to the
 * activity_cost_explain layout. It has no setup or release of its own, so its content comes
 * entirely from the view model and layout.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.CostExplainViewModel;

@Route(path = "/module_user/costExplain/activity")
public final class CostExplainActivity extends BaseActivity<CostExplainViewModel> {

    @Override
    public Class getViewModelClass() {
        return CostExplainViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_cost_explain;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
