/*
 * Keeps the name field filtered. On every change the whole text goes through
 * TextFilterUtils.filterText, and if that alters it, the filtered text is written back with the
 * cursor at the end.
 */
package com.mm.module.user.view

import android.text.Editable
import android.text.TextWatcher
import com.mm.lib.base.utils.TextFilterUtils
import app.user.databinding.ActivityExchangeBinding2 as ActivityExchangeBinding

class ExchangeInputWatcher(
    private val binding: ActivityExchangeBinding
) : TextWatcher {




    var lastText: String? = null
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        val text = binding.etName.text.toString()
        lastText = TextFilterUtils.filterText(text)
        // setText re-enters onTextChanged, and this inequality ends the loop once filtering leaves
        // the text unchanged.
        if (text != lastText) {
            binding.etName.setText(lastText)
            binding.etName.setSelection(lastText!!.length)
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }


}
