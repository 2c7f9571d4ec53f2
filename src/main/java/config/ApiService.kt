/*
 * Settings of the call screen: whether the face features (the heartbeat invitation in a call) are
 * on, and the web page the call screen links to.
 */
package config

import app.settings.AppConfig
import app.settings.H5Urls

object ApiService {
    @JvmStatic
    fun isFaceEnabled(): Boolean = AppConfig.primaryFeatureEnabled

    @JvmStatic
    fun getWebUrl(): String = H5Urls.helpCenterUrl()
}
