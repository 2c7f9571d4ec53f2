/*
 * Holds in-memory global settings: feature flags, current user and session ids, app identity and
 * display names for currencies and cards.
 */
package app.settings

/**
 * 应用级别的全局配置变量。
 */
object AppConfig {
    var primaryFeatureEnabled: Boolean = false

    var secondaryFeatureEnabled: Boolean = false

    var currentUserId: String = ""

    var currentSessionId: String = ""

    // Pay flow: the order id of the last recharge started; a one-shot flag (nothing sets it back
    // to true) that lets the first WeChat mini-program or Alipay order of the run store its id
    // there; and whether a started order (currentUserId) is still to be checked when the app
    // comes back to the front.
    var sessionToken: String = ""

    var enabledFlag: Boolean = true

    var sessionFlag: Boolean = false

    // ── 应用信息 ──
    var packageName: String = "com.talroza.dks"
        /**
         * Readable anywhere, but only code inside AppConfig can assign it.
         */
        private set
    // 同城惜友
    @JvmField
    var appName: String = "同城惜友"

    // app 基本信息
    // 租户标记
    @JvmField
    var defaultTag = "stranger"

    @JvmField
    var defaultType = "1"
    // 货币名称
    @JvmField
    var coinName: String = "金币"
    // 积分名称
    @JvmField
    var pointsName: String = "积分"
    // 聊天卡名称
    @JvmField
    var chatCardName: String = "聊天卡"
    // 搭讪卡名称
    @JvmField
    var greetCardName: String = "搭讪卡"


}
