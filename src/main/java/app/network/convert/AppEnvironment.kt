/*
 * The build's release flag, read by GsonResponseConverter, H5Urls and the other callers of
 * isRelease. This is a debug build, so it is false: the stored "app_environment" preference then
 * picks the environment (release by default) and the environment switch in the user page works.
 */
package app.network.convert

object AppEnvironment {
    const val isRelease: Boolean = false
}
