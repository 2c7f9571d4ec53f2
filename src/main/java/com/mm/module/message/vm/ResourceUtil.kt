/*
 * Colours and drawables of the app's resources, for the message module's list rows.
 */
package com.mm.module.message.vm

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mm.lib.common.AppContext

object ResourceUtil {
    fun getColor(id: Int): Int = ContextCompat.getColor(AppContext.getContext(), id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(AppContext.getContext(), id)
}
