/*
 * The switch for the app's own diagnostic logs (BehaviorReporter's): silent in a release build.
 */
package config

import app.network.convert.AppEnvironment

object LogConfig {
    @JvmField
    var silent: Boolean = AppEnvironment.isRelease
}
