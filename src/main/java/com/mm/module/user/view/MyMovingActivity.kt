/*
 * Shows the logged-in user's moving list. It sets the screen title through MovingViewModel and
 * gets a fragment from the router path for the user moving list, passing the stored login user id.
 * It then puts that fragment into fl_contain.
 */
package com.mm.module.user.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.vm.MovingViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.UserViewIds
import app.user.databinding.ActivityMyMovingBinding
import com.mm.lib.base.utils.launch

@Route(path = "/module_user/myDynamic/activity")
class MyMovingActivity : BaseActivity<MovingViewModel>() {

    private lateinit var movingBinding: ActivityMyMovingBinding
    override fun getViewModelClass() = MovingViewModel::class.java

    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        movingBinding = getBinding() as ActivityMyMovingBinding
        vm.title.set("我的动态")
        // The router result is cast to Fragment, so this path must resolve to a Fragment or the
        // cast throws.
        val fragment: Fragment = RouterUtil.build("/module_dynamic/userMovingList/fragment")
            .withString("userId", PreferenceUtil.getString("login_user_id", ""))
            .launch() as Fragment
        val fm: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so a second call leaves only one list in the container.
        fm.replace(UserViewIds.fl_contain, fragment)
        // commit schedules the transaction, so the fragment is attached after initData2 returns.
        fm.commit()
    }

    override fun getLayoutId(): Int {
        return UserLayoutIds.activity_my_moving
    }
}
