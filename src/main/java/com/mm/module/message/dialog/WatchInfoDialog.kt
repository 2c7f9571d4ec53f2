/*
 * The guard dialog of a chat whose partner the user guards.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.call.databinding.DialogWatchInfoBinding
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R
import com.mm.module.message.model.ChatSettingBean

/**
 * Puts one fixed sentence, naming the partner by chatSettings.user_nickname, into the layout's
 * content line. Unlike WatchEquityDialog it takes no guarding flag, so the text never changes with
 * guard state.
 */
class WatchInfoDialog(context: Context, val chatSettings: ChatSettingBean) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_watch_info

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    /**
     * The cast to DialogWatchInfoBinding needs dialog_watch_info as the layout, and it runs only
     * after super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DialogWatchInfoBinding).tvContent.text = "你正在守护${chatSettings.user_nickname}"
    }
}
