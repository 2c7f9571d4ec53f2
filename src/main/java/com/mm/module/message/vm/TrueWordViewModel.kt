/*
 * The view model of the true-words dialog: the true words the user can send
 * (message/userChatSincereWordsList), loaded when it is first asked for.
 */
package com.mm.module.message.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.module.message.model.TureWordBean

class TrueWordViewModel : com.mm.lib.common.vm.BaseViewModel() {
    private val trueWords = MutableLiveData<List<TureWordBean>>()

    @Suppress("UNCHECKED_CAST")
    fun getTrueWordList(): LiveData<List<TureWordBean>> {
        if (trueWords.value == null) {
            ChatApi.getCategoryItems("true_words").subscribe({ trueWords.value = it as List<TureWordBean> }, {
                LTLogUtil.msgE("userChatSincereWordsList --> ERROR ${it.message}")
            })
        }
        return trueWords
    }
}
