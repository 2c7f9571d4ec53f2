/*
 * Keeps a value within [min, max].
 */
package math

object MathUtil {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (max < min) min else value.coerceIn(min, max)
}
