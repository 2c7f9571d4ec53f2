/*
 * Recolours a tab title as the MagicIndicator title view reports changes; the activity is held
 * only to read colours from its resources.
 */
package com.mm.module.user.view

import android.widget.TextView
import commonres.R as CommonR
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleColorListener(
    private val view: TextView,
    private val activity: FriendActivity
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
    }

    /**
     * onSelected and onDeselected set the same color_main_text colour and the two percent callbacks do nothing,
     * so the title colour is the same after every callback.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        view.setTextColor(activity.resources.getColor(CommonR.color.color_main_text))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.setTextColor(activity.resources.getColor(CommonR.color.color_main_text))
    }
}
