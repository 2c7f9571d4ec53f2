/*
 * Keeps a MagicIndicator on the selected page of a pager: a tab tap (selectPage, with or without
 * the slide) and a page change (onPageSelected) move its selection.
 */
package pager

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator

class PagerIndicatorHelper(indicator: MagicIndicator) {
    private val helper = FragmentContainerHelper(indicator)

    fun selectPage(index: Int, smooth: Boolean) = helper.handlePageSelected(index, smooth)

    fun onPageSelected(position: Int) = helper.handlePageSelected(position)
}
