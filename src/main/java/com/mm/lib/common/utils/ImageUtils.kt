/*
 * Loads a page's background image (a drawable resource) ahead of showing it, so that it is in
 * Glide's memory cache when the page draws it.
 */
package com.mm.lib.common.utils

import android.content.Context
import com.bumptech.glide.Glide

class ImageUtils private constructor() {

    fun loadBackground(context: Context, resId: Int, placeholder: Int) {
        Glide.with(context).load(resId).placeholder(placeholder).preload()
    }

    companion object {
        private val shared by lazy { ImageUtils() }

        @JvmStatic
        fun getInstance() = shared
    }
}
