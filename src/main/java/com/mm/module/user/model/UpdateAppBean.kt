/*
 * The latest app version: its code, its name and where the new package is downloaded.
 */
package com.mm.module.user.model

import java.io.Serializable

class UpdateAppBean : Serializable {
    var version = VersionBean()

    /** A version: its code, name and download address. */
    class VersionBean : Serializable {
        var app_version_code = 0
        var app_version_name = ""
        var app_download_url = ""
    }
}
