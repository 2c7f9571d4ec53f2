/*
 * Checks H5Urls, which builds web page addresses from a domain followed by "#/" and a route, and
 * UserStateKeys, which builds preference keys prefixed with the stored login_user_id.
 */
package app.settings

import com.mm.lib.base.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun h5PagesUseTheConfiguredDomainElseTheEnvironmentHost() {
        // With no environment or configured domain stored, the release host is used.
        assertEquals("https://h5.app.example/#/help-center", H5Urls.helpCenterUrl)

        PreferenceUtil.putString("app_environment", "app_debug_environment")
        assertEquals("https://test-h5.app.example/#/recharge", H5Urls.webUrl("recharge"))

        // A configured h5_domain takes precedence over the environment host. Its surrounding
        // spaces are trimmed, and its trailing slash is used as the single slash before "#/".
        PreferenceUtil.putString("base_config", """{"h5_domain":" http://localhost:8080/ "}""")
        assertEquals("http://localhost:8080/#/recharge-success-page", H5Urls.rechargeSuccessUrl)
    }

    @Test
    fun userKeysFollowTheLoginUserAndWritersAndReadersShareThem() {
        PreferenceUtil.putString("login_user_id", "12")
        // The key is the user id followed by "_user_recharge". The property and the function form
        // both read the id when called, as the change to 13 below shows.
        assertEquals("12_user_recharge", UserStateKeys.userRechargeKey)
        assertEquals("12_g_u_online_click_user", UserStateKeys.onlineClickUserKey("g", "u"))

        PreferenceUtil.putString("login_user_id", "13")
        assertEquals("13_user_recharge", UserStateKeys.userRechargeKey())
        // ChatViewModel writes the last reply-topic seq that MoraSincereSendHandler reads
        assertEquals(UserStateKeys.sendReplyTopicKey("7"), UserStateKeys.lastReplyTopicMsgSeqKey("7"))
        // ChatViewModel writes the true words that ChatTopicViewModel reads
        assertEquals(UserStateKeys.tureWordKey("7", 5L), UserStateKeys.topicTrueWordsKey("7", 5L))
    }
}
