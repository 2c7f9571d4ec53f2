/*
 * A dialog lets the user enter a greeting text and passes a non-empty value to confirmConsumer.
 * Each edit in inputText is pushed into the view model through updateText. A coroutine started in
 * onViewCreated collects greetTextFlow with SetGreetTextCollector. Any non-empty emission is
 * forwarded, and the dialog then dismisses itself, hiding the keyboard first.
 */
package com.mm.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.mm.lib.base.utils.DensityUtil as ScreenUtil
import kotlinx.coroutines.launch
import com.mm.lib.common.BaseDialog
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.SetGreetTextViewModel
import app.user.databinding.UserDialogSetGreetTextBinding as SetGreetTextBinding
import io.reactivex.rxjava3.functions.Consumer
import keyboard.KeyboardUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector

class SetGreetTextDialog(context: Context, val confirmConsumer : Consumer<String>) : BaseDialog(false, false) {

    inner class SetGreetTextCollector : FlowCollector<String> {

        /**
         * Empty strings are dropped, so an emission of an empty text neither calls confirmConsumer
         * nor closes the dialog.
         */
        private suspend fun submitText(text: String) {
            if (text.isNotEmpty()) {
                confirmConsumer.accept(text)
                dismiss()
            }
        }

        override suspend fun emit(value: String) {
            submitText(value)
        }
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The width is the screen width minus 66dp; for example, a 1080px screen at 3x density
        // gives 1080 − 198 = 882px. It is assigned before the params reach the base class.
        layoutParams.width = ScreenUtil.getScreenWidth(requireContext()) - ScreenUtil.dp2px(66F)
        super.applyLayoutParams(layoutParams)
    }

    override fun getViewModel() = SetGreetTextViewModel::class.java

    override fun getLayoutId() = UserLayoutIds.user_dialog_set_greet_text

    private var collectJob: Job? = null

    override fun onDestroyView() {
        collectJob?.cancel()
        collectJob = null
        super.onDestroyView()
    }

    override fun dismiss() {
        // The keyboard is hidden while binding is still reachable, before the base dismissal runs.
        KeyboardUtil.hideKeyboard((binding as SetGreetTextBinding).inputText)
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as SetGreetTextBinding).inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, deletions included, forwards the whole current text rather than
                // only the changed range.
                (viewModel as SetGreetTextViewModel).updateText(s.toString())
            }

            override fun afterTextChanged(s: Editable?) { }
        })
        // Submission is driven by what greetTextFlow emits into SetGreetTextCollector, not by a
        // button handled in this class.
        collectJob = MainScope().launch {
            (viewModel as SetGreetTextViewModel).greetTextFlow.collect(SetGreetTextCollector())
        }
    }
}
