/*
 * A tap on a page of the conversation list's banner: the page's target is
 * opened as a web page.
 */
package com.mm.module.message.adapter

import com.mm.common.data.model.CarouselModel
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.youth.banner.listener.OnBannerListener

class CarouselBannerClickListener : OnBannerListener<CarouselModel> {
    override fun OnBannerClick(data: CarouselModel?, position: Int) {
        RouterUtil.build("/module_user/webEvents/activity")
            .withString("WEB_ENTER_URL", data?.carousel_target_info)
            .launch()
    }
}
