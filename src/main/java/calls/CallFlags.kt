/*
 * Flags of the call in progress that the call screen reads: micDisabled turns the mic button off.
 */
package calls

object CallFlags {
    @JvmField
    var micDisabled = false
}
