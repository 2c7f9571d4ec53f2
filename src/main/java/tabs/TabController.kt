/*
 * Selects a tab of a MagicIndicator from code: attach the indicator, then selectTab(index) moves
 * its navigator's selection there (titles get onSelected/onDeselected). Selecting the tab already
 * selected does nothing.
 */
package tabs

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator

class TabController : FragmentContainerHelper() {

    fun attach(indicator: MagicIndicator) = attachMagicIndicator(indicator)

    fun selectTab(index: Int) = handlePageSelected(index, false)
}
