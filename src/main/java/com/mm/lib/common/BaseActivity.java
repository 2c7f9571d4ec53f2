/*
 * The base of the app's activities. onCreate binds the layout of getLayoutId() with data binding,
 * creates the page's view model of getViewModelClass() (scoped to this activity), hands it this
 * activity as lifecycle owner and the app-wide AppViewModel, and observes its events: loading
 * shows the loading dialog, finishEvent and finishForceEvent close the page, onBackPressedEvent
 * and the back key run handleBack. Then it sets up the status bar (initImmersionBar), runs the
 * subclass's initView, initData and initData2, and the view model's init. onResume passes on to
 * the view model; onDestroy runs releaseResources and the view model's unUnit. isEnabled tells
 * app-wide popups (such as an incoming simulated call) whether this page may be covered.
 * Written in Java so that Kotlin and Java subclasses can use both getVm() and vm, isEnabled()
 * and setEnabled().
 */
package com.mm.lib.common;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.mm.lib.base.utils.RouterUtil;
import com.mm.lib.common.vm.AppViewModel;
import com.mm.lib.common.vm.BaseViewModel;

import loading.PayRouter;

public abstract class BaseActivity<VM extends BaseViewModel> extends AppCompatActivity {
    private VM viewModel;
    private ViewDataBinding dataBinding;
    private AppViewModel appViewModel;
    private boolean enabled = true;

    /** The layout of the page. */
    public abstract int getLayoutId();

    /** The class of the page's view model. */
    public abstract Class<?> getViewModelClass();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterUtil.INSTANCE.inject(this);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = (VM) new ViewModelProvider(this).get((Class<BaseViewModel>) getViewModelClass());
        appViewModel = ((AppContext) getApplication()).getAppVm();
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
            dataBinding.setVariable(BR.viewModel, viewModel);
        }
        viewModel.setLifecycleOwner(this);
        viewModel.setAppVM(appViewModel);
        viewModel.getLoading().observe(this, new PayRouter(this));
        viewModel.getFinishEvent().observe(this, event -> finish());
        viewModel.getFinishForceEvent().observe(this, event -> finish());
        viewModel.getOnBackPressedEvent().observe(this, event -> handleBack());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        });
        viewModel.onCreate();
        if (isImmersiveEnabled()) {
            initImmersionBar(ImmersionBar.with(this));
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
        initData2(savedInstanceState);
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        viewModel.unUnit();
        super.onDestroy();
    }

    // the subclass's steps, in the order onCreate runs them

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initData2(@Nullable Bundle savedInstanceState) {
    }

    /** Frees what the page holds; runs before the view model's unUnit. */
    public void releaseResources() {
    }

    /** The back key, and the back button of the title bar: closes the page. */
    public void handleBack() {
        finish();
    }

    // status bar

    public boolean isImmersiveEnabled() {
        return getIsImmersiveEnabled();
    }

    public boolean getIsImmersiveEnabled() {
        return true;
    }

    /** Sets up the status bar; by default as initStatusBar does. */
    public void initImmersionBar(ImmersionBar immersionBar) {
        initStatusBar(immersionBar);
    }

    /** Dark status bar text over the layout's status bar view, when it has one. */
    public void initStatusBar(ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
        if (findViewById(getStatusViewId()) != null) {
            immersionBar.titleBar(getStatusViewId());
        }
        immersionBar.init();
    }

    /** The view that stands in for the status bar in the page's layout. */
    public int getStatusViewId() {
        return R.id.statusView;
    }

    // the page's parts

    public VM getVm() {
        return viewModel;
    }

    public ViewDataBinding getBinding() {
        return dataBinding;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public AppViewModel getAppVm() {
        return appViewModel;
    }

    public Context getActivityContext() {
        return this;
    }

    // whether app-wide popups may cover this page

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabledFlag() {
        return isEnabled();
    }
}
