/*
 * Defines the routed personal-photo screen, binding PersonPhotoViewModel to the
 * activity_person_photo layout. It adds no setup or release, leaving all behavior to the view
 * model and layout.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.PersonPhotoViewModel;

@Route(path = "/module_user/personPhoto/activity")
public final class PersonPhotoActivity extends BaseActivity<PersonPhotoViewModel> {

    @Override
    public Class getViewModelClass() {
        return PersonPhotoViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_person_photo;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
