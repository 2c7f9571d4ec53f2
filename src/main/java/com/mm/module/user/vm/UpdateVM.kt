/*
 * The view model of UpdateService: asks the server for the latest version and, when it is newer
 * than the installed one, offers the update on the current screen; the update button opens the
 * new package's download address. The offer is made once per service unless checkUpdate is asked
 * to make it again.
 */
package com.mm.module.user.vm

import android.content.Intent
import android.net.Uri
import app.api.UserInfoApi
import com.mm.lib.base.utils.ContextUtils
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.vm.BaseViewModel

class UpdateVM : BaseViewModel() {

    private var offered = false

    override fun init() {
        super.init()
        checkUpdate(false)
    }

    fun checkUpdate(again: Boolean) {
        UserInfoApi.checkVersionUpdate().subscribe({
            val version = it.version
            if (version.app_version_code <= ContextUtils.versionCode(AppContext.appContext())) return@subscribe
            if (offered && !again) return@subscribe
            val activity = ActivityHolder.currentActivity() ?: return@subscribe
            offered = true
            DialogUtil.confirm(activity, "发现新版本", "新版本 ${version.app_version_name} 已发布，是否更新？", "立即更新", "以后再说") {
                onConfirm { dialog ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.app_download_url)))
                    dialog.dismiss()
                }
                onCancel { dialog -> dialog.dismiss() }
            }.show()
        }, {
            LTLogUtil.userE("checkUpdate ERROR ${it.message}")
        })
    }
}
