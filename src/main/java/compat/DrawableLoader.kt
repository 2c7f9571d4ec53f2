/*
 * Loads a drawable resource for a theme (ResourcesCompat).
 */
package compat

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object DrawableLoader {
    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? = ResourcesCompat.getDrawable(resources, id, theme)
}
