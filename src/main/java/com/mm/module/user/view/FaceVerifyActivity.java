/*
 * Prepares the liveness-check screen. It applies the immersion status-bar style and then
 * configures the shared AliveUiEngine instance with action size, security level and the timeouts
 * noted below.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.lib.common.BaseActivity;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.FaceVerifyViewModel;
import com.mitavik.sdk.android.alive.ui.api.AliveUiEngine;

@Route(path = "/module_user/faceVerify/activity")
public final class FaceVerifyActivity extends BaseActivity<FaceVerifyViewModel> {

    @Override
    public Class getViewModelClass() {
        return FaceVerifyViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_face_verify;
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public void initData2(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarView(getStatusViewId()).init();

        // These settings go to the engine's singleton, so they also hold for any later use of that
        // instance, not only this screen. The per-action limit of 15 sits below the whole-flow
        // limit of 60.
        AliveUiEngine.getInstance().setActionSize(2);
        AliveUiEngine.getInstance().setSecurityLevel(1);
        //设置动作超时时间
        AliveUiEngine.getInstance().setActionSecond(15);
        //不显示SDK的结果页
        AliveUiEngine.getInstance().setHasResultPage(false);
        //设置整个检测流程的超时时间
        AliveUiEngine.getInstance().setTimeout(60);
    }
}
