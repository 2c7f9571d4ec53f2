/*
 * The view model of the truth-or-dare dialog: it loads the true words (the words of the first as
 * wordCombo) and picks one at random as resultWord, which the dialog hands on.
 */
package com.mm.module.message.vm

import api.ChatApi
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.TureWordBean

class SincereWordsViewModel : BaseViewModel() {
    private val wordCombo = LiveCommand<List<String>>()
    private val resultWord = LiveCommand<TureWordBean>()

    fun getWordCombo(): LiveCommand<List<String>> = wordCombo

    fun getResultWord(): LiveCommand<TureWordBean> = resultWord

    @Suppress("UNCHECKED_CAST")
    override fun init() {
        ChatApi.getCategoryItems("true_words").subscribe({ list ->
            val words = list as List<TureWordBean>
            if (words.isNotEmpty()) {
                wordCombo.value = words[0].user_sincere_words_combo
                resultWord.value = words.random()
            }
        }, { LTLogUtil.msgE("userChatSincereWordsList --> ERROR ${it.message}") })
    }
}
