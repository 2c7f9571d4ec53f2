/*
 * The launcher screen. On the first run it asks for consent to the privacy policy (PolicyDialog):
 * agreeing records it and starts the modules' main init, refusing ends the app. Then it refreshes
 * the base configuration and opens the main screen when a login is stored, else the login screen.
 */
package com.talroza.dks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

@Route(path = "/app/start/activity")
class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        if (savedInstanceState != null) return
        if (App.policyAgreed()) {
            proceed()
        } else {
            PolicyDialog(this) { agreed ->
                if (agreed) {
                    PreferenceUtil.putBoolean(App.POLICY_AGREED, true)
                    (application as App).initAfterConsent()
                    proceed()
                } else {
                    finishAffinity()
                }
            }.show(supportFragmentManager, "PolicyDialog")
        }
    }

    private fun proceed() {
        BaseConfigApi.refresh()
        val loggedIn = !PreferenceUtil.getString("login_user_token", "").isNullOrEmpty() &&
            !PreferenceUtil.getBoolean("login_user_overdue", true)
        RouterUtil.build(if (loggedIn) "/app/main/activity" else "/module_login/login/activity").launch()
        finish()
    }
}
