/*
 * The price explanation (CostExplainActivity): what the caller's prices cost the other side and
 * the charm level each voice and video price needs (profile/chargeList).
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.settings.AppConfig
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class CostExplainViewModel : BaseViewModel() {

    val voiceText = MutableLiveData("")
    val videoText = MutableLiveData("")

    override fun init() {
        super.init()
        setTitle("收费说明")
        load("voice", voiceText, "语音通话")
        load("video", videoText, "视频通话")
    }

    private fun load(type: String, target: MutableLiveData<String>, name: String) {
        UserInfoApi.getChargePrices(type).subscribe({ list ->
            target.value = name + "：\n" + list.joinToString("\n") {
                "${it.config_value}${AppConfig.coinName}/分钟" + (if (it.config_level > 0) "（魅力等级＞${it.config_level}）" else "") + (if (it.config_vip == "Y") "（VIP）" else "")
            }
        }, { ToastUtil.show(it.message) })
    }
}
