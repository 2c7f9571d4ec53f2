/*
 * A tab title of the bill page (BillActivity): bold in the main text colour while its tab is
 * selected, plain grey otherwise.
 */
package com.mm.module.user.view

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class BillTitleChangeListener(private val title: TextView) : CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onSelected(index: Int, totalCount: Int) {
        title.setTextColor(Color.parseColor("#333333"))
        title.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.setTextColor(Color.parseColor("#999999"))
        title.typeface = Typeface.DEFAULT
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
