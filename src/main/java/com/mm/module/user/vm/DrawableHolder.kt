/*
 * The drawable the greeting page hands over on start (GreetViewModel.init): kept here for the
 * greeting rows.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable

object DrawableHolder {
    var drawable: Drawable? = null
        private set

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }
}
