/*
 * Shows a dialog that lists phrases supplied by the view model and passes a chosen TureWordBean
 * back to the caller. onViewCreated subscribes to two view-model event streams: one delivers the
 * word list that becomes rows in the container, the other delivers the result handed to callback.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.call.databinding.ImDialogTureWordBinding
import app.call.databinding.ImDialogTureWordItemBinding
import com.mm.lib.base.utils.DensityUtil as DisplayUtils
import com.mm.lib.common.BaseDialog
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.TureWordBean
import com.mm.module.message.vm.SincereWordsViewModel

class TrueWordDialog2(context: Context, val callback: (TureWordBean) -> Unit) :
    BaseDialog(true, true) {
    override fun getViewModel(): Class<*> {
        return SincereWordsViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // For example, on a 1080 px screen at density 3, 66 dp is 198 px, so the dialog is 882 px
        // wide; the width is set before super so the base class applies it.
        layoutParams.width = DisplayUtils.getScreenWidth(requireContext()) - DisplayUtils.dpToPx(66f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.im_dialog_ture_word
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mViewModel = viewModel as SincereWordsViewModel
        val mBinding = binding as ImDialogTureWordBinding
        mViewModel.getWordCombo().observeEvent(this) {
            it?.let {
                // An empty list leaves any rows already shown in place.
                if (it.isNotEmpty()) {
                    // Old rows are cleared so a new emission replaces the list instead of
                    // appending to it.
                    if (mBinding.container.childCount > 0) {
                        mBinding.container.removeAllViews()
                    }
                    it.forEach {
                        // Passing true for attach adds each row to the container during inflation,
                        // so no addView call is needed.
                        val itemBinding: ImDialogTureWordItemBinding =
                            DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                MessageLayouts.im_dialog_ture_word_item,
                                mBinding.container,
                                true
                            )
                        // Here it is the current list element, which shadows the outer list.
                        itemBinding.wordText.text = it
                    }
                }
            }
        }
        mViewModel.getResultWord().observeEvent(this) {
            // Runs once per result event; this dialog does not dismiss itself here.
            callback(it)
        }

    }
}
