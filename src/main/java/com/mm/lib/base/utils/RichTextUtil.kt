/*
 * Turns a message text into styled text where chosen pieces are coloured and tappable:
 * parse(content).addClickable(piece, color, listener)...build(). Each addClickable marks the first
 * occurrence of its piece; a TextView needs LinkMovementMethod for the taps.
 */
package com.mm.lib.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object RichTextUtil {
    fun interface ClickListener {
        fun onClick(view: View)
    }

    @JvmStatic
    fun getInstance() = this

    fun parse(content: String?) = Builder(content ?: "")

    class Builder(content: String) {
        private val text = SpannableStringBuilder(content)

        fun addClickable(piece: String?, color: Int, listener: ClickListener) = apply {
            val start = if (piece.isNullOrEmpty()) -1 else text.indexOf(piece)
            if (start < 0) return@apply
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }
            text.setSpan(span, start, start + piece!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun build(): SpannableStringBuilder = text
    }
}
