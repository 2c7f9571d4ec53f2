/*
 * Hosts the quick accost list screen at its router path, giving the base activity QuickAccostVM as
 * the view model class and activity_quick_accost_list as the layout, while the data and release
 * hooks do nothing.
 */
package com.mm.module.message.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.message.MessageLayouts;
import com.mm.module.message.vm.QuickAccostVM;

@Route(path = "/module_message/quickAccostHelper/activity")
public final class QuickAccostHelperActivity extends BaseActivity<QuickAccostVM> {
    @Override
    public Class<QuickAccostVM> getViewModelClass() {
        return QuickAccostVM.class;
    }

    @Override
    public int getLayoutId() {
        return MessageLayouts.activity_quick_accost_list;
    }

    @Override
    public void initData2(Bundle bundle) {
    }

    @Override
    public void releaseResources() {

    }
}
