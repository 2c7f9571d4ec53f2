/*
 * App-wide lookups for view models that have no page at hand: drawables from the app's resources
 * and the app-wide AppViewModel.
 */
package com.mm.lib.common.vm

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mm.lib.common.AppContext

object AppHelper {
    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(AppContext.getContext(), id)

    @JvmStatic
    fun getAppVM(): AppViewModel? = AppContext.getInstance().getAppVm()
}
