package com.mm.module.user

import backend.StandInBackend
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProviderTest {
    @get:Rule
    val app = AppTestRule()

    private val provider: IUserProvider get() = RouterUtil.load(IUserProvider::class.java)

    @Test
    fun theLoginSavedThroughTheProviderIsTheOneTheAppReadsBack() {
        assertTrue(provider is UserProviderImpl)
        provider.saveLoginInfo(LoginBean().apply {
            user_id = "100001"
            access_token = "token-1"
            user_nickname = "小雨"
            user_gender = "male"
            user_recharge_times = 2
        })

        assertEquals("token-1", PreferenceUtil.getString("login_user_token", ""))
        assertEquals("100001", PreferenceUtil.getString("login_user_id", ""))
        assertFalse(PreferenceUtil.getBoolean("login_user_overdue", true))
        assertEquals(1, PreferenceUtil.getInt("login_user_sex", 0))
        val login = provider.getLoginInfo()
        assertEquals("100001", login.user_id)
        assertEquals("小雨", login.user_nickname)
        assertEquals(1, login.userSex())
    }

    @Test
    fun initUserFetchesTheUserFromTheServerAndSavesIt() {
        val me = StandInBackend.Account("100002", "13800000002").apply { nickname = "阿木"; gender = 2 }
        app.backend.sessions["token-2"] = me
        PreferenceUtil.putString("login_user_token", "token-2")

        provider.initUser()
        app.settle { PreferenceUtil.getString("login_user_data", "").isNotEmpty() }

        assertEquals("100002", PreferenceUtil.getString("login_user_id", ""))
        assertEquals("token-2", PreferenceUtil.getString("login_user_token", ""))
        assertEquals("阿木", provider.getLoginInfo().user_nickname)
        assertEquals(2, provider.getLoginInfo().userSex())
        assertEquals(true, CommandDispatcher.instance.command("REGISTERED_ENTER_SIGN").value)
    }

    @Test
    fun withNothingStoredGetLoginInfoStartsAFetchAndAnswersAnEmptyLogin() {
        val login = provider.getLoginInfo()
        assertEquals("", login.user_id)

        // No session: the server refuses, and nothing is stored.
        app.settle { app.backend.received.contains("profile/index") }
        app.idle()
        assertTrue(app.backend.received.contains("profile/index"))
        assertEquals("", PreferenceUtil.getString("login_user_data", ""))
        assertEquals("", PreferenceUtil.getString("login_user_token", ""))
    }
}
