/*
 * Bottom sheet listing entries loaded from TrueWordViewModel. Tapping one passes its TureWordBean
 * to itemClickCallback and closes the dialog. onViewCreated observes the LiveData from
 * getTrueWordList, and each non-empty emission rebuilds llContent from scratch, one inflated row
 * per bean. Null or empty emissions change nothing, so any earlier rows stay visible.
 */
package com.mm.module.message.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.TureWordBean
import com.mm.module.message.vm.TrueWordViewModel
import res.StyleIds as CommonStyles
import app.call.databinding.TrueWordDialogBinding
import app.call.databinding.TrueWordItemBinding
import ext.clickWithDebounce as singleClick

class TrueWordDialog(context: Context, val itemClickCallback: (TureWordBean) -> Unit) :
    BaseDialog(cancelable = true, canceledOnTouchOutside = true) {

    override fun getViewModel(): Class<*> {
        return TrueWordViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // window!! throws if no dialog window exists. The window is anchored to the bottom,
        // animated, and stretched to full width, and the edited layoutParams are written back
        // through attributes.
        dialog?.window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(CommonStyles.TransDialogAnim)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_win_ture_word
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = (viewModel as TrueWordViewModel).getTrueWordList()
        data.observe(this, Observer { tureWord ->
            if (null != tureWord && tureWord.isNotEmpty()) {
                // Clearing first stops repeated emissions from piling up rows. For example, a
                // second list of 3 after a first list of 3 shows 3 rows, not 6.
                if ((binding as TrueWordDialogBinding).llContent.childCount > 0) {
                    (binding as TrueWordDialogBinding).llContent.removeAllViews()
                }
                // Inflating with attachToParent true appends each row to llContent in list order.
                // The cast only holds while dialog_win_ture_word_item generates
                // TrueWordItemBinding.
                tureWord.forEach { bean ->
                    val temp = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        MessageLayouts.dialog_win_ture_word_item,
                        (binding as TrueWordDialogBinding).llContent, true
                    ) as TrueWordItemBinding
                    // Each row shows only the bean's user_sincere_words_content. The full bean is
                    // still what the callback receives.
                    temp.tvIntimacyLevelName.text = bean.user_sincere_words_content
                    temp.tvIntimacyLevelName.singleClick {
                        // The caller gets the bean before dismiss() runs, so it can act on the
                        // choice while this dialog is still attached.
                        itemClickCallback(bean)
                        dismiss()
                    }
                }
            }
        })
    }
}
