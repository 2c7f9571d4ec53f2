/*
 * Carries whether the configuration changed and, when given, the new Configuration; newConfig
 * stays null with the one-argument constructor.
 */
package app.config

import android.content.res.Configuration

class ConfigChangeEvent {
    val changed: Boolean
    var newConfig: Configuration? = null

    constructor(changed: Boolean) {
        this.changed = changed
    }

    constructor(changed: Boolean, newConfig: Configuration) : this(changed) {
        this.newConfig = newConfig
    }
}
