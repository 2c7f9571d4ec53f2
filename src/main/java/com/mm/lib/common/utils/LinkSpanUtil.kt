/*
 * A clickable link inside a text: shown in the given colour without underline, a tap opens the
 * agreement page (route /module_user/web/activity) for the agreement key url.
 */
package com.mm.lib.common.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

object LinkSpanUtil {
    @JvmStatic
    fun buildLink(color: String, text: String, url: String): SpannableString {
        val linkColor = Color.parseColor(color)
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouterUtil.build("/module_user/web/activity").withString("mLoadAgree", url).launch()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
