/*
 * The real-person upload guide (AuthUploadActivity): the title bar's background, which the screen
 * sets (and its title); the picking itself is the screen's.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.mm.lib.common.vm.BaseViewModel

class AuthUploadViewModel : BaseViewModel() {

    val drawableField: ObservableField<Drawable>? = ObservableField()
}
