/*
 * Told whether a permission that was asked for (the overlay permission of the floating window)
 * was granted.
 */
package permission

interface PermissionResultListener {
    fun onPermissionResult(granted: Boolean)
}
