/*
 * The guard rights dialog a woman opens in a chat: whether the partner guards her.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.call.databinding.DialogWatchEquityBinding
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R
import com.mm.module.message.model.ChatSettingBean

/**
 * Shows one line that names the partner by chatSettings.user_nickname, and picks one of two texts
 * by guarding: true says the partner guards her, false says the partner does not yet.
 */
class WatchEquityDialog(context: Context, val chatSettings: ChatSettingBean, val guarding: Boolean) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_watch_equity

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    /**
     * The binding is cast to DialogWatchEquityBinding after super runs, so the layout must be
     * dialog_watch_equity; any other binding type throws ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as DialogWatchEquityBinding).tvContent.text = if (guarding) "${chatSettings.user_nickname}正在守护你" else "${chatSettings.user_nickname}还没有守护你"
    }
}
