/*
 * Runs the voice-call screen (fragment_voice_chat): the peer, the call prompt and the three buttons
 * come from CallViewModel through the binding; the call service's CallViewModel2 tells when the
 * call is answered (the connect timeout starts), when both sides are in the room (the connected
 * layout) and how long the call has lasted (the timer).
 */
package com.mm.module.message.view

import app.call.databinding.FragmentVoiceChatBinding
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.CallViewModel
import com.mm.module.message.vm.CallViewModel2

class AudioCallFragment : PermissionRequestFragment<CallViewModel>() {

    override fun getViewModelClass(): Class<CallViewModel> = CallViewModel::class.java

    override fun getLayoutId(): Int = MessageLayouts.fragment_voice_chat

    override fun initData() {
        val binding = getBinding() as FragmentVoiceChatBinding
        viewModel.bindLifecycle(viewLifecycleOwner)
        val callViewModel = viewModel.chatCallViewModel?.callService?.getViewModel<CallViewModel2>() ?: return
        callViewModel.answerStatusData.observe(viewLifecycleOwner) { viewModel.startCallTimeout() }
        callViewModel.callReadyData.observe(viewLifecycleOwner) { viewModel.onCallReady() }
        callViewModel.callDurationData.observe(viewLifecycleOwner) { binding.countdownView.updateShow(it) }
    }

    override fun release() {
    }
}
