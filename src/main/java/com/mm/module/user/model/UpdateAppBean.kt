/*
 * The latest app version.
 */
package com.mm.module.user.model

import java.io.Serializable

class UpdateAppBean : Serializable {
    var version = VersionBean()

    /** A version: its code. */
    class VersionBean : Serializable {
        var app_version_code = 0
    }
}
