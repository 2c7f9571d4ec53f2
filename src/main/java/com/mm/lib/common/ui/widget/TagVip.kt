/*
 * The VIP badge beside a user's name.
 */
package com.mm.lib.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Adds no behaviour of its own: its three constructors pass context, attributes and default style
 * straight to AppCompatTextView, so it inflates from XML like a plain text view.
 */
open class TagVip : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
