/*
 * Defines the routed notice-settings screen, binding NoticeSetViewModel to the activity_notice_set
 * layout. It adds no setup or release, so its behavior comes from the view model.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.NoticeSetViewModel;

@Route(path = "/module_user/noticeSet/activity")
public final class NoticeSetActivity extends BaseActivity<NoticeSetViewModel> {

    @Override
    public Class getViewModelClass() {
        return NoticeSetViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_notice_set;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }
}
