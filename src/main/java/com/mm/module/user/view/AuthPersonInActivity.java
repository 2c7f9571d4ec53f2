/*
 * Opens the person-authentication screen and hands its view model two inputs. One is the current
 * user's avatar, read from the app-wide view model's login info. The other is an authentication
 * link passed through the router under the key authUrl.
 */
package com.mm.module.user.view;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.common.data.model.LoginBean;
import com.mm.lib.common.BaseActivity;
import com.mm.lib.common.vm.AppViewModel;
import com.mm.module.user.UserLayoutIds;
import com.mm.module.user.vm.AuthPersonInViewModel;

@Route(path = "/module_user/personAuthIn/activity")
public final class AuthPersonInActivity extends BaseActivity<AuthPersonInViewModel> {

    @Override
    public Class getViewModelClass() {
        return AuthPersonInViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return UserLayoutIds.activity_auth_person_in;
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Keeps its empty default unless an authUrl extra is injected before initData2 reads it.
     */
    @Autowired(name = "authUrl")
    public String mAuthUrl = ""; //认证链接

    @Override
    public void initData2(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarView(getStatusViewId()).init();
        MutableLiveData avatarData = ((AuthPersonInViewModel) getVm()).getAvatar();
        AppViewModel appVm = getAppVm();
        LiveData userData;
        LoginBean loginBean;
        String userAvatar;
        // Each link of the chain can be absent: the app view model, its user info holder, or the
        // LoginBean from dgEFc. If any one is missing, the avatar becomes null instead of
        // throwing.
        if (appVm != null && (userData = appVm.getUserInfo()) != null && (loginBean = (LoginBean) userData.getValue()) != null) {
            userAvatar = loginBean.getUser_avatar();
        } else {
            userAvatar = null;
        }
        // bgdc is called on the avatar holder even when the avatar is null, and then on the
        // auth-url holder with the injected link, so both receive a value on every start.
        avatarData.setValue(userAvatar);
        ((AuthPersonInViewModel) getVm()).getAuthUrl().setValue(mAuthUrl);
    }
}
