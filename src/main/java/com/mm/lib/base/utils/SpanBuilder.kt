/*
 * Builds styled text piece by piece: append text plain, coloured, sized or clickable, then
 * colour or size the first occurrence of a piece of the text, and build() the result. A
 * clickable piece needs LinkMovementMethod on its TextView to receive taps.
 */
package com.mm.lib.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class SpanBuilder {
    private val text = SpannableStringBuilder()

    fun interface OnClickListener {
        fun onClick(view: View)
    }

    fun interface OnSpanClickListener {
        fun onClick(view: View)
    }

    fun append(part: CharSequence?): SpanBuilder = apply { text.append(part ?: "") }

    fun appendPlain(part: CharSequence?) = append(part)

    /**
     * Appends with a colour or a text size: a value with an alpha byte, as every colour read from
     * the resources has, is a colour; a value without one is a size in sp.
     */
    fun append(part: CharSequence?, colorOrSize: Int): SpanBuilder =
        if (colorOrSize ushr 24 != 0) appendColor(part, colorOrSize)
        else appendSpan(part, AbsoluteSizeSpan(colorOrSize, true))

    /** Appends coloured text that runs the listener when tapped, or plain coloured text without one. */
    fun append(part: CharSequence?, color: Int, listener: OnClickListener?): SpanBuilder =
        if (listener == null) appendColor(part, color) else appendClickable(part, color, listener)

    fun appendColor(part: CharSequence?, color: Int) = appendSpan(part, ForegroundColorSpan(color))
    fun appendColored(part: CharSequence?, color: Int) = appendColor(part, color)
    fun appendHighlighted(part: CharSequence?, color: Int) = appendColor(part, color)
    fun appendWithColor(part: CharSequence?, color: Int) = appendColor(part, color)

    /** Appends text at the given size in pixels. */
    fun appendWithSize(part: CharSequence?, px: Int) = appendSpan(part, AbsoluteSizeSpan(px))

    fun appendClickable(part: CharSequence?, color: Int, listener: OnClickListener) =
        appendSpan(part, clickSpan(color) { listener.onClick(it) })

    fun appendClick(part: CharSequence?, color: Int, listener: OnSpanClickListener) =
        appendSpan(part, clickSpan(color) { listener.onClick(it) })

    fun highlight(part: String, color: Int) = spanFirst(part, ForegroundColorSpan(color))
    fun setTextColor(part: String, color: Int) = highlight(part, color)
    fun setColor(part: String, color: Int) = highlight(part, color)

    /** Sizes the first occurrence of part to the given pixels. */
    fun size(part: String, px: Int) = spanFirst(part, AbsoluteSizeSpan(px))
    fun sizeSpan(part: String, px: Int) = size(part, px)

    /** Sizes the characters from start to end to the given pixels. */
    fun setTextSize(px: Int, start: Int, end: Int) = apply {
        text.setSpan(AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): SpannableStringBuilder = text

    private fun appendSpan(part: CharSequence?, span: Any) = apply {
        val start = text.length
        text.append(part ?: "")
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun spanFirst(part: String, span: Any) = apply {
        val start = text.indexOf(part)
        if (start >= 0) text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun clickSpan(color: Int, action: (View) -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = action(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    companion object {
        /** For Java callers that write `SpanBuilder.factory.create()`. */
        @JvmField
        val factory = this

        @JvmStatic fun create() = SpanBuilder()
        @JvmStatic fun builder() = SpanBuilder()
        @JvmStatic fun getBuilder() = SpanBuilder()
        @JvmStatic fun newBuilder() = SpanBuilder()
    }
}
