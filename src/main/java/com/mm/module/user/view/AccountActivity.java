/*
 * Defines a routed screen that binds AccountViewModel to the activity_account layout through
 * BaseActivity's hooks. It adds no setup of its own and holds nothing to release, so the view
 * model and layout carry all behavior.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.AccountViewModel;

@Route(path = "/module_user/account/activity")
public final class AccountActivity extends BaseActivity<AccountViewModel> {

    @Override
    public Class getViewModelClass() {
        return AccountViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_account;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
