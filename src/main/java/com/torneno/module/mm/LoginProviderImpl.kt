/*
 * The login module's service (ILoginProvider, route /module_login/provider). logout signs the
 * current account out: it clears the stored login keys as the login screen does, ends the IM
 * session through the message provider when there is one (its message listener too: the next
 * account's main screen adds its own), and opens the login screen.
 */
package com.torneno.module.mm

import android.content.Context
import app.settings.UserStateKeys
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.provider.ILoginProvider
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

@Route(path = "/module_login/provider")
class LoginProviderImpl : ILoginProvider {

    override fun init(context: Context) {}

    override fun logout() {
        PreferenceUtil.putBoolean("login_user_overdue", true)
        listOf(
            "login_user_token", "login_user_data", "login_user_id", "login_user_info", "login_user_phone",
            "login_user_write_status", UserStateKeys.userRechargeKey, "app_is_examine_flg", "login_user_member_flg",
            "login_user_bubble", "login_user_bubble_extra", "login_user_avatar_frame"
        ).forEach { PreferenceUtil.remove(it) }
        RouterUtil.load<IMessageProvider?>(IMessageProvider::class.java)?.apply { clearListeners(); release() }
        RouterUtil.build("/module_login/login/activity").launch()
    }
}
