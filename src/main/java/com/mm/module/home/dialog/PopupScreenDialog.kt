/*
 * A bottom-anchored, full-width dialog for picking a range between 18 and 60 on a RangeSeekBar.
 * Each slider change updates the text label and passes the whole-number ends to the callback,
 * along with a flag taken from HomeToggleViewModel.enabled. The confirm button sends zeros for
 * both ends and then closes the dialog. In both cases the third argument is "N" when enabled holds
 * true and "Y" otherwise, including when it is null.
 */
package com.mm.module.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jaygoo.widget.RangeSeekBar
import com.mm.lib.common.BaseDialog
import com.mm.module.home.vm.HomeToggleViewModel
import databinding.DialogPopupScreenBinding
import ext.clickWithDebounce as click
import com.jaygoo.widget.OnRangeChangedListener
import res.LayoutIds
import res.StyleIds

class PopupScreenDialog(
    context: Context,
    val callback: (Int, Int, String) -> Unit) :
    BaseDialog(false, false) {
    override fun getViewModel(): Class<*> {
        return HomeToggleViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The window must already exist here, because the !! throws if the dialog or its window is
        // null.
        val window=dialog?.window!!
        //设置弹窗在底部
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(StyleIds.TransDialogAnim)
        // The width is set before setAttributes so that the dialog takes the full screen width
        // when the parameters are applied.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(layoutParams)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.popup_screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogPopupScreenBinding
        val viewModel = viewModel as HomeToggleViewModel
        binding.ivScreenClose.click {
            dismiss()
        }

        binding.rangeSeekBar.setRange(18f,60f)
        binding.rangeSeekBar.setProgress(18f,60f)
        binding.rangeSeekBar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // A label example: ends 25.0 and 25.0 show "25", while 18.7 and 40.2 show "18-40",
                // because toInt truncates.
                if(leftValue==rightValue){
                    binding.tvValue.text="${leftValue.toInt()}"
                }else{
                    binding.tvValue.text="${leftValue.toInt()}-${rightValue.toInt()}"
                }

                // This fires on every range change, programmatic or user-made, because isFromUser
                // is never checked.
                callback(leftValue.toInt(), rightValue.toInt(),if (viewModel.enabled.value==true)"N" else "Y")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })

        binding.tvConfirm.click {
            // Confirm reports 0,0 instead of the current range, and uses the same N/Y rule as the
            // slider callback.
            callback(0,0,if (viewModel.enabled.value==true)"N" else "Y")
            dismiss()
        }
    }

}
