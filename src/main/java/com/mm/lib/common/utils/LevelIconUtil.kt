/*
 * The badge of a user's wealth level: a rounded badge whose colour goes up with the level, one
 * colour for each band of ten levels.
 */
package com.mm.lib.common.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object LevelIconUtil {
    private val BAND_COLORS = intArrayOf(
        Color.parseColor("#9E9E9E"), Color.parseColor("#4CAF50"), Color.parseColor("#2196F3"),
        Color.parseColor("#9C27B0"), Color.parseColor("#FF9800"), Color.parseColor("#F44336")
    )

    @JvmStatic
    fun getLevelIcon(context: Context, level: Int): Drawable = GradientDrawable().apply {
        setColor(BAND_COLORS[(level.coerceAtLeast(0) / 10).coerceAtMost(BAND_COLORS.size - 1)])
        cornerRadius = 8 * context.resources.displayMetrics.density
    }
}
