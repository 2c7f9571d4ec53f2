/*
 * Shows a tip dialog whose text is a plain part followed by a highlighted red part. The base view
 * model carries no logic of its own. The width is the screen width minus 66 dp.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import app.call.databinding.DialogBekonScoreTipBinding
import com.mm.lib.base.utils.DensityUtil as DisplayUtils
import com.mm.lib.base.utils.SpanBuilder as SpannableHelper
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageLayouts
import com.mm.lib.base.utils.DensityUtil as PayRouter

class IntimacyTipDialog(context: Context, private val intimacyText: String, private val intimacyRedText: String) :
    BaseDialog(true, true) {
    override fun getViewModel(): Class<*> {
        return BaseViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The screen width comes from PayRouter and the margin from dp2px, so 66 dp at density 3
        // takes 198 px off the width.
        layoutParams.width = PayRouter.getScreenWidth(requireContext()) - DisplayUtils.dp2px(66)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_bekon_score_tip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of the appends matters: intimacyText comes first in the default color, and
        // intimacyRedText follows in red.
        (binding as DialogBekonScoreTipBinding).scoreText.text = SpannableHelper.builder().append(intimacyText)
            .appendColored(intimacyRedText, Color.parseColor("#E62222")).build()
        // Lets the TextView scroll when the combined text is taller than the view.
        (binding as DialogBekonScoreTipBinding).scoreText.movementMethod  = ScrollingMovementMethod.getInstance()
    }
}
