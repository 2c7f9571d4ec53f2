/*
 * Turns the answer options of a true-words topic into the comma-separated text a topic message
 * carries.
 */
package com.mm.lib.base.utils

object ComboUtils {
    fun parseCombo(combo: Collection<*>?): String = ListUtils.join(combo)
}
