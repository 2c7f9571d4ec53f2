/*
 * A bottom-anchored sheet shows invite rules, given as HTML in content, with a confirm button that
 * only dismisses it. The button's selected state comes from the boolean stored under
 * confirmInviteKey. Once that flag is set, the button is always selected and relabelled; otherwise
 * it is selected only for short content.
 */
package com.mm.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import ext.clickWithDebounce as clickWithTrigger
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import app.user.databinding.DialogBindInviteRulesBinding
import res.R
import app.settings.UserStateKeys.confirmInviteKey

class InviteRulesDialog(context: Context
                        , private val content: String
                        , private val closable: Boolean): BaseDialog(false, false) {
    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // This override does not call super; gravity, the animation style and full width are
        // written straight to the window. The `!!` requires the dialog window to exist when this
        // runs.
        dialog?.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.TransDialogAnim)
            layoutParams.width = MATCH_PARENT
            attributes = layoutParams
        }
    }

    override fun getLayoutId() = UserLayoutIds.dialog_bind_invite_rules

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollTitleBinding = binding as DialogBindInviteRulesBinding
        // ScrollingMovementMethod lets the text view scroll long rules inside its own bounds.
        scrollTitleBinding.subtitleText.movementMethod = ScrollingMovementMethod()
        scrollTitleBinding.subtitleText.text = Html.fromHtml(content)
        // While the flag is unset, content under 100 characters selects the button: 80 characters
        // gives selected and 150 gives not selected. The length counts the raw HTML, tags
        // included.
        if (!PreferenceUtil.getBoolean(confirmInviteKey, false)) {
            scrollTitleBinding.tvInviteRulesConfirm.isSelected = content.length < 100
        } else {
            scrollTitleBinding.tvInviteRulesConfirm.isSelected = true
            // Once the flag is set, the button label is replaced with a fixed string.
            scrollTitleBinding.tvInviteRulesConfirm.text = "我知道了"
        }
        // Tapping only dismisses; nothing here writes the confirmInviteKey preference.
        scrollTitleBinding.tvInviteRulesConfirm.clickWithTrigger {
            dismiss()
        }
    }
}
