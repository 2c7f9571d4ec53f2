/*
 * Asks a user whom the server flagged as abnormal to pass face verification: go opens the face
 * verification screen, cancel closes the dialog. onDismissed runs when the dialog goes, whichever
 * way.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import app.user.databinding.DialogFaceVerifyBinding
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce

class FaceVerifyDialog(private val onDismissed: () -> Unit) : BaseDialog(false, false) {

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.dialog_face_verify

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogFaceVerifyBinding
        dismissCallback = onDismissed
        binding.tvConfirm.clickWithDebounce {
            RouterUtil.build("/module_user/faceVerify/activity").launch()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.clickWithDebounce { dismissAllowingStateLoss() }
    }
}
