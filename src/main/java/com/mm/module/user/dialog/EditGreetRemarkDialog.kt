/*
 * Edits the remark of a voice greeting (VoiceGreetViewModel): the text typed goes to onSave when
 * it is not empty; the caller closes the popup once it is saved.
 */
package com.mm.module.user.dialog

import android.content.Context
import android.widget.EditText
import com.lxj.xpopup.core.PositionPopupView
import com.mm.module.user.R
import com.mm.module.user.UserLayoutIds
import ext.clickWithDebounce
import toast.ToastUtil

class EditGreetRemarkDialog(context: Context, private val onSave: (String) -> Unit) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = UserLayoutIds.user_dialog_edit_greet_remark

    override fun onCreate() {
        super.onCreate()
        val input = popupImplView.findViewById<EditText>(R.id.etRemark)
        popupImplView.findViewById<android.view.View>(R.id.tvSave).clickWithDebounce {
            val text = input.text.toString().trim()
            if (text.isEmpty()) ToastUtil.show("请输入备注") else onSave(text)
        }
        popupImplView.findViewById<android.view.View>(R.id.tvCancel).clickWithDebounce { dismiss() }
    }
}
