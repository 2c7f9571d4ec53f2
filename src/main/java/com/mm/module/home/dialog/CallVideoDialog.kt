/*
 * A confirmation dialog that shows the price per minute for a video call with userId. The price is
 * the coin string placed into the tip text as given. Confirm asks the message provider to open the
 * video page for that user and then closes the dialog; cancel only closes it. The provider is
 * looked up through RouterUtil when the dialog is constructed. If the lookup returns null, confirm
 * simply dismisses.
 */
package com.mm.module.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.DensityUtil as ScreenUtils
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import databinding.DialogCallVideoBinding
import ext.clickWithDebounce as click
import res.LayoutIds

class CallVideoDialog (
    context: Context,
    private val coin: String,
    val userId:String
) : BaseDialog(false, false) {
    /**
     * This is nullable, so the call on confirm uses a safe call and is skipped when no provider is
     * found.
     */
    var messageProvider: IMessageProvider? =
        RouterUtil.load(IMessageProvider::class.java)

    override fun getViewModel(): Class<*> {
        return BaseViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The width is the screen width minus ScreenUtils.dp(74f). It is set before the base class
        // applies the parameters, so the base class sees the narrowed width.
        layoutParams.width=ScreenUtils.screenWidth(requireContext())-
                ScreenUtils.dp(74f)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dialog_home_call_video
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as DialogCallVideoBinding
        binding.tvCallVideoTip.text= "仅需${coin}金币/分钟即可立即视频哦~"
        binding.tvCallVideoCancel.click{
            dismiss()
        }
        binding.tvCallVideoGo.click{
            // The user id and the fixed page key string are passed unchanged.
            messageProvider?.videoCall(userId, "MIC_ENTER_PAGE_MAIN_VIDEO", true)
            dismiss()
        }
    }

}
