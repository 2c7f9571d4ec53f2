/*
 * Holds a changed flag and an optional new Configuration, which is null unless the two-argument
 * constructor set it or it was assigned later.
 */
package app.config

import android.content.res.Configuration

class ConfigChangeHolder {
    val changed: Boolean
    var newConfig: Configuration? = null

    constructor(changed: Boolean) {
        this.changed = changed
    }

    constructor(changed: Boolean, newConfig: Configuration) : this(changed) {
        this.newConfig = newConfig
    }
}
