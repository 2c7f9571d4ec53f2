/*
 * An agreement page (/module_user/web/activity, extra mLoadAgree: the agreement's key, such as
 * userAgree, privacy or noble_rule): AgreementViewModel loads it (app/agreement) and the page
 * shows its title and text on layout activity_web_agree.
 */
package com.mm.module.user.view

import android.os.Bundle
import app.user.databinding.ActivityWebAgreeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.AgreementViewModel

@Route(path = "/module_user/web/activity")
class WebAgreeActivity : BaseActivity<AgreementViewModel>() {

    private var agreement: String = ""

    override fun getLayoutId() = UserLayoutIds.activity_web_agree

    override fun getViewModelClass(): Class<*> = AgreementViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        agreement = intent.getStringExtra("mLoadAgree").orEmpty()
        val binding = binding as ActivityWebAgreeBinding
        vm.agreementEvent.observe(this) {
            vm.setTitle(it?.title.orEmpty())
            binding.webView.loadDataWithBaseURL(null, it?.content.orEmpty(), "text/html", "utf-8", null)
        }
        vm.loadAgreement(agreement)
    }
}
