/*
 * Third-party login screen that shares LoginViewModel with the main login page. It marks the view
 * model as a third-party login and passes on the routed isWechat flag. Tapping the fl_content
 * frame closes the screen, and activity results are forwarded to UMShareAPI so the sign-in
 * callback can complete.
 */
package com.torneno.module.mm.view

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torneno.module.mm.vm.LoginViewModel
import com.mm.lib.common.BaseActivity
import com.umeng.socialize.UMShareAPI
import res.LayoutIds
import res.ViewIds

@Route(path = "/module_login/thirdLogin/activity")
class ThirdLoginActivity: BaseActivity<LoginViewModel>() {

    /**
     * Stays true unless the routed extra sets it otherwise.
     */
    @JvmField
    @Autowired
    var isWechat = true
    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java
    override fun getLayoutId(): Int = LayoutIds.activity_third_login
    override fun releaseResources() {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        vm.setThirdLogin(true)
        vm.setWechat(isWechat)
        findViewById<FrameLayout>(ViewIds.fl_content)?.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    override fun onResume() {
        super.onResume()
    }
}
