/*
 * The tips of the priority exposure mode (layout dialog_priority_exposure_tips): the mode's rule,
 * and, when it is given what opening the mode does, the button that opens it.
 */
package com.mm.module.message.dialog

import android.os.Bundle
import android.view.View
import app.call.databinding.DialogPriorityExposureTipsBinding
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R

class PriorityExposureTipsDialog(private val rule: String, private val open: ((PriorityExposureTipsDialog) -> Unit)? = null) :
    BaseDialog(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_priority_exposure_tips

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogPriorityExposureTipsBinding
        binding.priorityExposureTipsTv.text = rule
        binding.priorityExposureOpenBtn.visibility = if (open == null) View.GONE else View.VISIBLE
        binding.priorityExposureOpenBtn.setOnClickListener { open?.invoke(this) }
    }
}
