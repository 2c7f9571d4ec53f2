/*
 * Defines a routed screen that reads an integer mType from the launching intent. It forwards that
 * value to LevelExplainViewModel through setType during data setup.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.LevelExplainViewModel;

@Route(path = "/module_user/levelExplain/activity")
public final class LevelExplainActivity extends BaseActivity<LevelExplainViewModel> {

    @Override
    public Class getViewModelClass() {
        return LevelExplainViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_level_explain;
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Stays 0 when the intent has no mType extra, because the injector falls back to the field's
     * current value.
     */
    @Autowired
    public int mType;

    @Override
    public void initData2(Bundle savedInstanceState) {
        ((LevelExplainViewModel) getVm()).setType(mType);
    }
}
