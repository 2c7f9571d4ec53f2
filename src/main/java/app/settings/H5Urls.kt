/*
 * Builds H5 page addresses by appending a hash route to a base address. baseUrl() runs again on
 * every call. It first uses h5_domain from the JSON stored at "base_config" and otherwise picks a
 * test or production host based on the build type and the stored environment. defaultUrl stands
 * apart: of the builders here only customerServiceUrl() reads it.
 */
package app.settings

import app.network.convert.AppEnvironment as BuildConfig
import com.mm.lib.base.utils.PreferenceUtil

import org.json.JSONObject

/**
 * H5 页面 URL 生成工具。
 * 从 base_config 读取 h5_domain，未配置则按环境使用默认域名。
 */
object H5Urls {
    /**
     * Public and reassignable at runtime.
     */
    var defaultUrl = "https://chat.support.example/webchat_new/static/html/index.html?ht=YOUR_CHANNEL_ID"

    /**
     * 获取 H5 基础地址前缀
     * 优先级：base_config.h5_domain > 环境默认域名
     */
    @JvmStatic
    fun baseUrl(): String {
        val json = PreferenceUtil.getString("base_config", "")
        if (!json.isNullOrEmpty()) {
            // JSON that fails to parse throws inside the try and is ignored, so control falls
            // through to the environment default.
            try {
                val url = JSONObject(json).optString("h5_domain")
                val kg = url.trim().trimEnd('/')
                if (kg.isNotEmpty()) {
                    return kg
                }
            } catch (_: Exception) {
            }
        }
        // The test host applies only to non-release builds whose stored environment differs from
        // "app_release_environment", which is also the default when nothing is stored. Release
        // builds always use production.
        return if (!BuildConfig.isRelease && PreferenceUtil.getString("app_environment", "app_release_environment") != "app_release_environment") {
            "https://test-h5.app.example"
        } else {
            "https://h5.app.example"
        }
    }

    /**
     * 获取女生活动页 URL
     */
    @JvmStatic
    fun activityFemaleUrl(): String = "${baseUrl()}/#/activity-female"

    /**
     * 获取举报中心 URL
     */
    @JvmStatic
    fun reportCenterUrl(): String = "${baseUrl()}/#/report-center"

    /**
     * 获取手机端问题处理技巧 URL
     */
    @JvmStatic
    fun phoneUseSkillUrl(): String = "${baseUrl()}/#/phone-use-skill"

    /**
     * 获取帮助中心url
     */
    @JvmStatic
    fun helpCenterUrl(): String = "${baseUrl()}/#/help-center"

    val helpCenterUrl: String get() = helpCenterUrl()

    /**
     * 获取帮助中心url
     */
    @JvmStatic
    fun helpCenterPageUrl(): String = "${baseUrl()}/#/help-center"

    val helpCenterPageUrl: String get() = helpCenterPageUrl()

    /**
     * 获取邀请好友url
     */
    @JvmStatic
    fun inviteFriendUrl(): String = "${baseUrl()}/#/invite-friend"

    /**
     * 获取用户协议/隐私协议url
     */
    @JvmStatic
    fun agreementUrl(
        appName: String = AppConfig.defaultTag,
        agreementFlg: String): String =
        "${baseUrl()}/#/agreement?appName=$appName&agreementFlg=$agreementFlg"


    /**
     * 支付成功页
     * #/recharge-success-page
     */
    fun rechargeSuccessUrl() = "${baseUrl()}/#/recharge-success-page"

    val rechargeSuccessUrl: String get() = rechargeSuccessUrl()

    /** The H5 page [page], e.g. "recharge" gives "<base>/#/recharge". */
    fun webUrl(page: String): String = "${baseUrl()}/#/$page"

    /** The customer-service chat page. */
    fun customerServiceUrl(): String = defaultUrl

}
