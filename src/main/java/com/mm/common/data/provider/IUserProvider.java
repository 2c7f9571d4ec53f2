/*
 * Declares the user service contract as an ARouter IProvider, covering login state, tokens, user
 * data fetches, tasks, sign-in, online status and several dialogs. The nested DefaultArgs helpers
 * fill defaults for flagged parameters and then forward to the interface method. A non-null
 * trailing Object makes every helper throw UnsupportedOperationException. Some helpers test the
 * null case first, but all of them behave the same way.
 */
package com.mm.common.data.provider;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mm.common.data.model.CallFemaleInfoBean;
import com.mm.common.data.model.LoginBean;
import com.mm.common.data.model.SignInBean;
import com.mm.common.data.model.TaskBean;
import com.mm.common.data.model.UserInfoBean;

public interface IUserProvider extends IProvider {

    // Default-argument helpers: each set bit in the mask marks a parameter to replace with its default.
    public static abstract class DefaultArgs {
        /**
         * Bits 1, 2 and 4 cover all three parameters, defaulting them to 0, false and false.
         * Example: mask 7 forwards showRechargeDialog(0, false, false), while mask 0 forwards the
         * caller's values.
         */
        public static void showRechargeDialog(IUserProvider iUserProvider, int i, boolean z, boolean z2, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRechargeDialog");
            }
            if ((i2 & 1) != 0) {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                z = false;
            }
            if ((i2 & 4) != 0) {
                z2 = false;
            }
            iUserProvider.showRechargeDialog(i, z, z2);
        }

        /**
         * Only when the trailing Object is null does bit 1 reset z to false before
         * showForbidDialog runs. Any other value throws without calling the provider.
         */
        public static void showForbidDialog$default(IUserProvider iUserProvider, boolean z, int i, Object obj) {
            if (obj == null) {
                if ((i & 1) != 0) {
                    z = false;
                }
                iUserProvider.showForbidDialog(z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showForbidDialog");
        }

        /**
         * Bit 1 defaults i to 0 before calling getUserInfo(int). Example: mask 1 with i = 5 still
         * calls getUserInfo(0).
         */
        public static void getUserInfo$default(IUserProvider iUserProvider, int i, int i2, Object obj) {
            if (obj == null) {
                if ((i2 & 1) != 0) {
                    i = 0;
                }
                iUserProvider.getUserInfo(i);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfo");
        }

        /**
         * Bit 1 defaults z to false before showWriteOffDialog is called.
         */
        public static void showWriteOffDialog$default(IUserProvider iUserProvider, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWriteOffDialog");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            iUserProvider.showWriteOffDialog(z);
        }
    }

    boolean checkPermission(String str, int i, int i2, int i3, String str2);

    Observable<UserInfoBean> fetchUserById(String str);

    Observable<UserInfoBean> fetchUserInfo();

    void fetchUserSetList();

    void clearLoginState();

    void clearUserData();

    void showAuthDialog(String str);

    void showTaskDialog(TaskBean taskBean);

    void bindPhone(String str, String str2);

    void checkVersionUpdate();

    Observable<CallFemaleInfoBean> getUserDetail(String str);

    void getUserInfo(int i);

    LoginBean getLoginInfo();

    void initUser();

    boolean isLoggedIn();

    void loadUserConfig();

    void openUserPage(Context context, String str);

    void reportUserOnline();

    void saveLoginInfo(LoginBean bean);

    void saveUserId(String str);

    void saveUserToken(String str);

    void setAutoLogin(boolean z);

    void setOnlineStatus(boolean z);

    void showForbidDialog(boolean z);

    /**
     * This method is separate from IRechargeProvider.showRechargeDialog(boolean), because it takes
     * an int and two flags.
     */
    void showRechargeDialog(int i, boolean z, boolean z2);

    void showWriteOffDialog(boolean z);

    void updateSignIn(SignInBean signInBean);

    void updateTask(TaskBean taskBean);

    void updateUserName(String str);

    void updateUserStatus(String str, int i);

    void refreshUserInfo();

    void openUserProfile(String userId);

    // The spellings callers use for the members above.

    /** The certification prompt: showAuthDialog. */
    default void showTip(String content) { showAuthDialog(content); }

    default void showAuthTip(String content) { showAuthDialog(content); }

    default void showToast(String content) { showAuthDialog(content); }

    default void showMessage(String content) { showAuthDialog(content); }

    default void showRealNameAuthDialog(String content) { showAuthDialog(content); }

    default void showRealPersonAuth(String content) { showAuthDialog(content); }

    default void showRealNameAuth(String content) { showAuthDialog(content); }

    default void checkPermission(String content) { showAuthDialog(content); }

    /** The action gate (true blocks the action): isLoggedIn. */
    default boolean isRestricted() { return isLoggedIn(); }

    default boolean isActionIntercepted() { return isLoggedIn(); }

    default boolean interceptAction() { return isLoggedIn(); }

    default boolean checkNeedLogin() { return isLoggedIn(); }

    default LoginBean getLoginBean() { return getLoginInfo(); }

    /** Fetches the user again after the user sig expired (request type 1). */
    default void refreshUserSig(int requestType) { getUserInfo(requestType); }

    /** A sign-in refused with code 424 needs VIP: the tip checkVersionUpdate shows. */
    default void handleSignInDenied() { checkVersionUpdate(); }

    default void openUserHome(String userId) { openUserProfile(userId); }
}
