/*
 * Number helpers: formatCount shortens counts from ten thousand up ("12345" -> "1.2w"), sum adds
 * two amounts without binary rounding errors.
 */
package com.mm.lib.base.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtil {
    @JvmStatic
    fun formatCount(count: String) = formatCount(count.toBigDecimalOrNull() ?: BigDecimal.ZERO)

    @JvmStatic
    fun formatCount(count: Number): String {
        val value = BigDecimal(count.toString())
        return if (value.abs() < BigDecimal(10000)) value.stripTrailingZeros().toPlainString()
        else value.divide(BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w"
    }

    @JvmStatic
    fun sum(a: Double, b: Double): Double = BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).toDouble()
}
