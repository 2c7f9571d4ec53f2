/*
 * The view model of the page that lists the user's own posts; the posts list is a fragment of its
 * own, so the page holds only its title (title) and the title bar's right text 发布, which opens
 * the publish page for a new post.
 */
package com.mm.lib.common.vm

import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch

open class MovingViewModel : BaseViewModel() {

    override fun init() {
        super.init()
        setRightText("发布")
    }

    override fun onRightTextClick() {
        RouterUtil.build("/module_dynamic/publish/moving/activity").launch()
    }
}
