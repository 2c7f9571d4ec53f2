/*
 * Shows a consent dialog whose text mixes plain paragraphs with colored link spans, and reports
 * the user's choice to the caller through callback. applyLayoutParams narrows the window before
 * the base class applies it. onViewCreated builds the text once the base class has created the
 * binding, then wires two buttons. Each button dismisses the dialog and then passes true (confirm)
 * or false (cancel) to callback.
 */
package com.talroza.dks

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import com.mm.lib.base.utils.DensityUtil as ScreenUtil
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.utils.LinkSpanUtil
import com.mm.lib.common.vm.BaseViewModel
import databinding.DialogPolicyBinding
import ext.clickWithDebounce as clickNoRepeat
import res.ColorRes

/**
 * The constructor passes flags to BaseDialog that turn off cancelling by outside touch and
 * cancelling in general, leaving the two buttons as the shown ways to close the dialog and answer.
 */
class PolicyDialog(context: Context, val callback: (Boolean) -> Unit) :
    BaseDialog(canceledOnTouchOutside = false, cancelable = false){

    override fun getViewModel(): Class<*> = BaseViewModel::class.java

    override fun getLayoutId(): Int
        = R.layout.dialog_policy

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The width is the screen width minus a 94dp margin. It is set before calling super, so
        // the base call receives the narrowed value.
        layoutParams.width = ScreenUtil.screenWidth(requireContext()) - ScreenUtil.dp(94f)
        super.applyLayoutParams(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the base class inflated dialog_policy into a DialogPolicyBinding. Any
        // other binding type throws ClassCastException here.
        val binding = binding as DialogPolicyBinding

        // This movement method lets clickable spans in the text react to taps.
        binding.tvContent.movementMethod =LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = requireContext().resources.getColor(ColorRes.transparent) // 点击事件按压背景颜色

        val spanText = SpannableStringBuilder()
        spanText.append("欢迎您使用同城惜友APP!\n")
        spanText.append("    同城惜友非常重视与保障您的个人信息，我们希望通过")
        // Each url is a short key such as "userAgree" rather than a web address. The key is handed
        // to LinkSpanUtil along with the link text and color.
        spanText.append(
            LinkSpanUtil.buildLink(
                color = "#FF4B75",
                text = "《用户服务协议》",
                url = "userAgree"
            ),
        )
        spanText.append(
            LinkSpanUtil.buildLink(
                color = "#FF4B75",
                text = "《用户隐私政策》",
                url = "privacy"
            )
        )
        spanText.append(
            LinkSpanUtil.buildLink(
                color = "#FF4B75",
                text = "《个人信息收集与使用清单》",
                url = "Information"
            )
        )
        spanText.append(
            LinkSpanUtil.buildLink(
                color = "#FF4B75",
                text = "《个人信息第三方共享清单》",
                url = "thirdPartySdk"
            )
        )
        spanText.append("帮助您了解我们如何收集、使用您的相关信息。请您使用前充分阅读并理解。\n")
        spanText.append("    如您已充分阅读上述文件并点击“同意”按钮，代表您已同意上述协议及以下约定。\n")
        spanText.append("1、在您浏览使用时，我们会收集您的设备信息、操作日志等用于平台安全风控，并申请存储权限用于下载及缓存。\n")
        spanText.append("2、在您使用上传、分享等服务时，我们需要获取您设备的摄像头、麦克风、相册、地理位置、存储空间权限，但该权限均需经您明示授权才会为实现功能或服务时使用。您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。详细信息请查看")
        // This reuses the "privacy" key, so both privacy-policy spans carry the same key.
        spanText.append(
            LinkSpanUtil.buildLink(
                color = "#FF4B75",
                text = "《用户隐私政策》",
                url = "privacy"
            )
        )
        binding.tvContent.text = spanText

        // The click is debounced, which keeps rapid repeated taps from invoking callback more than
        // once. The dialog is dismissed before the caller hears the answer.
        binding.tvConfirm.clickNoRepeat {
            dismiss()
            callback(true)
        }
        binding.tvCancel.clickNoRepeat {
            dismiss()
            callback(false)
        }
    }
}
