/*
 * Defines the routed permission-settings screen, binding PermissionViewModel to the
 * activity_permission_set layout. It performs no setup or release of its own.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.PermissionViewModel;

@Route(path = "/module_user/permissionSet/activity")
public final class PermissionActivity extends BaseActivity<PermissionViewModel> {

    @Override
    public Class getViewModelClass() {
        return PermissionViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_permission_set;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
