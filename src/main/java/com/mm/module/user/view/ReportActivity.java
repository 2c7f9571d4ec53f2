/*
 * Defines the routed report screen. It takes the id of the user being reported from the launching
 * intent and hands it to ReportViewModel through setReportUserId when data setup runs.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.ReportViewModel;

@Route(path = "/module_user/report/activity")
public final class ReportActivity extends BaseActivity<ReportViewModel> {

    @Override
    public Class getViewModelClass() {
        return ReportViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_report;
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Keeps its empty default when the intent lacks a reportUserId extra, so the view model
     * receives "" rather than null in that case.
     */
    @Autowired
    public String reportUserId = "";

    @Override
    public void initData2(Bundle savedInstanceState) {
        ((ReportViewModel) getVm()).setReportUserId(reportUserId);
    }
}
