/*
 * Login entry screen that, when its data is initialised, closes every other tracked activity and
 * wipes the stored account session, so opening it signs out the previous account. BaseActivity
 * drives it through its hooks: getViewModelClass and getLayoutId choose the view model and layout,
 * and initData2 casts the base binding and runs the cleanup. Results from third-party sign-in are
 * passed on to UMShareAPI.
 */
package com.torneno.module.mm.view

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torneno.module.mm.vm.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import com.umeng.socialize.UMShareAPI
import databinding.LoginBinding
import res.LayoutIds
import app.settings.UserStateKeys

@Route(path = "/module_login/login/activity")
class LoginActivity : BaseActivity<LoginViewModel>() {

    /**
     * Looked up through RouterUtil when the activity is constructed. It may be null, which is why
     * it is released with a safe call below.
     */
    var messageProvider: IMessageProvider? =
        RouterUtil.load(IMessageProvider::class.java)

    lateinit var binding2: LoginBinding
    override fun initImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(false).init()
    }

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        binding2 = binding as LoginBinding
        // A count above 1 means other screens are still open, so all of them except this class are
        // finished and login is left on its own.
        if (ActivityHolder.activityCount() > 1) {
            ActivityHolder.finishAllExcept(LoginActivity::class.java)
        }
        // 退出当前账号
        PreferenceUtil.putBoolean("login_user_overdue", true)
        PreferenceUtil.remove("login_user_token")
        PreferenceUtil.remove("login_user_data")
        PreferenceUtil.remove("login_user_id")
        PreferenceUtil.remove("login_user_info")
        PreferenceUtil.remove("login_user_phone")
        PreferenceUtil.remove("login_user_write_status")
        PreferenceUtil.remove(UserStateKeys.userRechargeKey)
        PreferenceUtil.remove("app_is_examine_flg")
        PreferenceUtil.remove("login_user_member_flg")
        // The publish draft keys are set to empty strings rather than removed like the account
        // keys above.
        PreferenceUtil.putString("publish_moving_content", "")
        PreferenceUtil.putString("publish_moving_list", "")
        PreferenceUtil.remove("login_user_bubble")
        PreferenceUtil.remove("login_user_bubble_extra")
        PreferenceUtil.remove("login_user_avatar_frame")
        // Resets the shared current-tab value to a fixed label, so it does not keep the tab from
        // the session that just ended.
        appVm.currentTab().setValue("首页")
        // Runs last, after the stored account data has been cleared, and does nothing if the
        // router found no provider.
        messageProvider?.release()
    }

    override fun getLayoutId(): Int = LayoutIds.activity_login



    /**
     * UMShareAPI only delivers third-party authorization results when the hosting activity
     * forwards them here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
