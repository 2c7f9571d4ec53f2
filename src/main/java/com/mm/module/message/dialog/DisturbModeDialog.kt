/*
 * The disturb-mode dialog of the message tab (layout dialog_disturb_mode): the user turns disturb
 * mode on or off; the choice (1 on, 0 off) goes to the callback and the dialog closes. mode is the
 * mode in force when it opens, shown as selected.
 */
package com.mm.module.message.dialog

import android.os.Bundle
import android.view.View
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R
import databinding.DialogDisturbModeBinding

class DisturbModeDialog(private val mode: Int, private val callback: (Int) -> Unit) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_disturb_mode

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogDisturbModeBinding
        binding.tvOpen.isSelected = mode == 1
        binding.tvClose.isSelected = mode == 0
        binding.tvOpen.setOnClickListener { choose(1) }
        binding.tvClose.setOnClickListener { choose(0) }
    }

    private fun choose(mode: Int) {
        callback(mode)
        dismiss()
    }
}
