/*
 * Text input helpers: filter keeps only letters and digits (names and nicknames take no spaces,
 * symbols or emoji), copyText puts text on the clipboard, hideSoftInput closes the keyboard.
 */
package com.mm.lib.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object TextFilterUtils {
    fun filter(text: String?): String? = text?.filter { it.isLetterOrDigit() }

    fun filterText(text: String?): String? = filter(text)

    fun copyText(context: Context, text: Any?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text?.toString() ?: ""))
    }

    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
