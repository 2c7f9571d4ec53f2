/*
 * Search screen reached at its route path: it only sets its layout and SearchHomeViewModel type
 * for the base activity and does no setup or cleanup of its own.
 */
package com.mm.module.home.view;

import res.LayoutIds;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.lib.common.BaseActivity;
import com.mm.module.home.vm.SearchHomeViewModel;

@Route(path = "/module_home/homeSearch/fragment")
public final class HomeSearchActivity  extends BaseActivity<SearchHomeViewModel> {
    @Override
    public int getLayoutId() {
        // The layout's binding is built through case 1 of the module mapper.
        return LayoutIds.activity_home_search;
    }

    @Override
    public Class<SearchHomeViewModel> getViewModelClass() {
        return SearchHomeViewModel.class;
    }

    @Override
    public void initData2(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void releaseResources() {

    }
}
