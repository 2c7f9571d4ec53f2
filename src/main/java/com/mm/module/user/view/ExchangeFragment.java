/*
 * Shows an exchange screen whose behavior depends on an integer type passed in the fragment
 * arguments. Type 1 makes an extra view visible and exchanges a selected combo directly once both
 * authentication checks pass. Any other type opens a confirmation dialog for that combo instead.
 * The fragment observes the view model's selected combo and decides on each selection, while
 * authentication hints go through an injected user provider.
 */
package com.mm.module.user.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.mm.common.data.model.LoginBean;
import com.mm.common.data.provider.IUserProvider;
import com.mm.lib.common.PermissionRequestFragment;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.dialog.ExchangeConfirmDialog;
import com.mm.module.user.model.ExchangeComboBean;
import com.mm.module.user.vm.ExchangeViewModel2;

public class ExchangeFragment extends PermissionRequestFragment<ExchangeViewModel2> {

    /**
     * Use this factory so that initData finds the type argument; a fragment built any other way
     * has no arguments bundle to read.
     */
    public static ExchangeFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type",type);
        ExchangeFragment fragment = new ExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class getViewModelClass() {
        return ExchangeViewModel2.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.fragment_exchange;
    }

    @Override
    public void release() {

    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // The type is stored before the visibility is set and the observer is registered, because
        // both read it. A missing key reads as 0, which takes the non-1 path.
        getViewModel().type = arguments.getInt("type");
        getViewModel().visibility.setValue(getViewModel().type == 1 ? View.VISIBLE : View.GONE );
        getViewModel().selectedCombo.observe(this, new Observer<ExchangeComboBean.ComboBean>() {
            @Override
            public void onChanged(@Nullable ExchangeComboBean.ComboBean comboBean) {
                if (getViewModel().type != 1){
                    new ExchangeConfirmDialog(getActivity(),comboBean).show(requireActivity().getSupportFragmentManager(),"ExchangeDialog");
                }else {
                    // Person authentication is checked before real-name authentication, so a user
                    // lacking both sees hint 2 first and never reaches the exchange.
                    if (((LoginBean) getAppViewModel().getUserInfo().getValue()).personAuthStatus() != 1){
                        showAuthHint(2);
                    }else if (((LoginBean) getAppViewModel().getUserInfo().getValue()).realNameAuthStatus() != 1){
                        showAuthHint(1);
                    }else{
                        getViewModel().exchange(comboBean);
                    }
                }
            }
        });
    }

    @Autowired
    public IUserProvider userProvider;
    public void showAuthHint(int type) {
        // Nothing is shown if the provider was not injected. Hint 1 says real-name verification is
        // needed to withdraw points; any other value says real-person verification is incomplete.
        if (userProvider!=null){
            userProvider.showAuthDialog(type == 1 ? "完成实名认证才可使用积分提现" :"未完成真人认证，无法进行操作" );
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
