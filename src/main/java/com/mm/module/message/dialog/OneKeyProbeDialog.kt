/*
 * The one-click greeting offer that the server pushes to a man (IM male_one_click_accost_push),
 * shown on the main screen with the suggested users (at least six); its layout is
 * dialog_one_key_probe, whose button greets them all (OneKeyProbeViewModel).
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mm.common.data.model.ScalarBean
import com.mm.lib.common.BaseDialog
import com.mm.module.message.R
import com.mm.module.message.vm.OneKeyProbeViewModel

class OneKeyProbeDialog(context: Context, val users: List<ScalarBean>) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_one_key_probe

    override fun getViewModel(): Class<*> = OneKeyProbeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as OneKeyProbeViewModel).items.addAll(users)
    }
}
