/*
 * Joins the items of a list into one comma-separated string ("a,b,c"), as ids, image paths and
 * message sequences are passed on.
 */
package com.mm.lib.base.utils

object ListUtils {
    @JvmStatic
    fun join(items: Collection<*>?): String = items.orEmpty().joinToString(",")

    @JvmStatic
    fun toIdString(items: Collection<*>?): String = join(items)
}
