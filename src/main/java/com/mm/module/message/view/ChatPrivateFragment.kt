/*
 * A routed fragment that passes its enter type to ChatPrivateViewModel during initData and logs
 * when its view is created and destroyed.
 */
package com.mm.module.message.view

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.ChatPrivateViewModel
import databinding.FragmentChatPrivateBinding

@Route(path = "/module_message/chatPrivate/fragment")
class ChatPrivateFragment : PermissionRequestFragment<ChatPrivateViewModel>() {

    /**
     * The enter type is 1 unless the route supplies an "enterType" argument; ChatManagerActivity
     * passes 3.
     */
    @JvmField
    @Autowired(name = "enterType")
    var mEnterType: Int = 1

    override fun getViewModelClass(): Class<ChatPrivateViewModel> {
        return ChatPrivateViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_chat_private
    }

    override fun release() {

    }

    private lateinit var binding: FragmentChatPrivateBinding

    override fun initData() {
        binding = getBinding() as FragmentChatPrivateBinding
        // mEnterType is read as it stands, so a routed value takes effect only if injection has
        // run before initData.
        viewModel.setEnterType(mEnterType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LTLogUtil.testD("ChatPrivateFragment --> onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LTLogUtil.testD("ChatPrivateFragment --> onViewCreated")
    }

    companion object
}
