/*
 * Addresses of the app's web pages that the chat screen opens: the events page.
 */
package constant

import app.settings.H5Urls

object UrlConfig {
    @JvmStatic
    fun webEventsUrl(): String = H5Urls.helpCenterUrl
}
