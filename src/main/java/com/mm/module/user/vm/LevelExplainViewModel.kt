/*
 * The level explanation (LevelExplainActivity): how a wealth (type 1) or charm (type 2) level is
 * earned, and the points each level takes (the caller's getLevelDetail).
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserListApi
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class LevelExplainViewModel : BaseViewModel() {

    val explainText = MutableLiveData("")
    val levelsText = MutableLiveData("")

    fun setType(type: Int) {
        setTitle(if (type == 1) "财富等级说明" else "魅力等级说明")
        explainText.value = if (type == 1) "在平台消费金币可提升财富等级，等级越高，身份标识越尊贵。"
        else "收到礼物和通话收益可提升魅力等级，魅力等级越高，可设置的陪聊价格越高。"
        UserListApi.levelDetail(type, "").subscribe({ bean ->
            levelsText.value = bean.level_list.joinToString("\n") { "Lv.${it.level}：${it.value}" }
        }, { ToastUtil.show(it.message) })
    }
}
