/*
 * Shows the teenager-mode screen. While the teenagers_open preference is true, the back action is
 * blocked with a toast saying the mode cannot be exited. Each resume after the first reloads the
 * mode status through the view model, so changes made on other screens show when the user returns.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.base.utils.PreferenceUtil;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.TeenagersModeViewModel;

import toast.ToastUtil;

@Route(path = "/teenagers/activity")
public final class TeenagersActivity extends BaseActivity<TeenagersModeViewModel> {

    @Override
    public void handleBack() {
        // When the preference is missing it reads as false, so back behaves normally until the
        // mode is switched on.
        if (PreferenceUtil.getBoolean("teenagers_open", false)){
            ToastUtil.show("青少年模式无法退出");
        }else{
            super.handleBack();
        }
    }

    @Override
    public Class getViewModelClass() {
        return TeenagersModeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_teeagers;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }

    public boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped and only later ones reload; the flag must be cleared after
        // this check, or the first return to the screen would not refresh.
        if (!isFirstResume) {
            ((TeenagersModeViewModel) getVm()).loadTeenagersStatus();
        }
        isFirstResume = false;
    }
}
