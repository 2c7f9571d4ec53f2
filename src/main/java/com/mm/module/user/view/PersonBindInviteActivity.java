/*
 * Defines the screen routed at the invite-code upload path, binding BindInviteViewModel to the
 * activity_person_bind_invite layout. It performs no setup or release itself, so the view model
 * carries all behavior.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.BindInviteViewModel;

@Route(path = "/module_user/inviteCodeUpload/activity")
public final class PersonBindInviteActivity extends BaseActivity<BindInviteViewModel> {

    @Override
    public Class getViewModelClass() {
        return BindInviteViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_person_bind_invite;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
