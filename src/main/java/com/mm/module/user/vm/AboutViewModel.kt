/*
 * The about page (AboutActivity): the app's name and version, and its agreements, each opened on
 * the agreement page by its key.
 */
package com.mm.module.user.vm

import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.vm.BaseViewModel

class AboutViewModel : BaseViewModel() {

    val versionText = AppContext.getContext().let {
        "版本号 V" + it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
    }

    val userAgreementCommand = agreement("userAgree")
    val privacyCommand = agreement("privacy")

    override fun init() {
        super.init()
        setTitle("关于我们")
    }

    private fun agreement(key: String) = BindingCommand {
        RouterUtil.build("/module_user/web/activity").withString("mLoadAgree", key).launch()
    }
}
