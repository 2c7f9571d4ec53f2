/*
 * Converts dp to pixels (rounded to whole pixels) and reads the screen size. The forms without a
 * Context use the device's display density.
 */
package com.mm.lib.base.utils

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /**
     * Adding 0.5 before toInt rounds positive results to the nearest pixel: 10dp at density 2.75
     * is 27.5 + 0.5 = 28.0, giving 28.
     */
    private fun px(dp: Float, density: Float) = (dp * density + 0.5f).toInt()

    /**
     * Uses the system Resources, so the density is the device display's, whatever configuration a
     * particular context carries.
     */
    @JvmStatic fun dp2px(dp: Float): Int = px(dp, Resources.getSystem().displayMetrics.density)
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    /**
     * Uses this context's density, which follows that context's configuration.
     */
    @JvmStatic fun dp2px(context: Context, dp: Float): Int = px(dp, context.resources.displayMetrics.density)

    @JvmStatic fun dp(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpInt(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dip2px(context: Context, dp: Float): Int = dp2px(context, dp)

    /**
     * Reads the context's current display metrics, so the width follows the current orientation.
     */
    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    @JvmStatic fun screenWidth(context: Context): Int = getScreenWidth(context)
    @JvmStatic fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

fun Float.dpToPx(): Int = DensityUtil.dp2px(this)
