/*
 * The remark dialog of the chat's options (layout dialog_set_remark): the input starts with
 * prefill and hints the partner's nickname; confirm hands the entered text to the callback and
 * closes, cancel only closes.
 */
package com.mm.module.message.dialog

import android.os.Bundle
import android.view.View
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R
import databinding.DialogSetRemarkBinding

class RemarkDialog(
    private val nickname: String,
    private val prefill: String,
    private val callback: (String) -> Unit
) : BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_set_remark

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogSetRemarkBinding
        binding.etRemark.hint = nickname
        binding.etRemark.setText(prefill)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            callback(binding.etRemark.text.toString())
            dismiss()
        }
    }

    companion object {
        fun newInstance(nickname: String, prefill: String, callback: (String) -> Unit) = RemarkDialog(nickname, prefill, callback)
    }
}
