/*
 * Receives the fetched match info and opens the speed push route, passing the type and bean under
 * the same keys that the activity's injector reads. It then finishes the view model that started
 * the match, so a success leaves that screen.
 */
package com.mm.module.speed.vm

import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.speed.model.SpeedPushInfoBean
import io.reactivex.rxjava3.functions.Consumer

internal class SpeedPushSuccessHandler(
    private val speedPushType: String?,
    private val viewModel: SpeedPushViewModel,
) : Consumer<SpeedPushInfoBean> {
    /**
     * speedPushInfo 开始匹配
     */
    fun onSuccess(speedPushInfoBean: SpeedPushInfoBean) {
        LTLogUtil.speedI("speedPushInfo -->  SUCCESS")
        RouterUtil.build("/module_speed/speedPush/activity")
            .withString("speed_push_type", speedPushType)
            .withSerializable("speedPushInfo", speedPushInfoBean)
            .launch()
        viewModel.finish()
    }

    @Throws(Exception::class)
    override fun accept(info: SpeedPushInfoBean) {
        onSuccess(info);
    }
}
