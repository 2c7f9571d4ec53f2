/*
 * Shows a 308 dp wide confirmation dialog with the caller's text and a line that links to online
 * help. Confirming calls callback with true and then finishes. Cancelling only finishes, so this
 * dialog never passes false to callback.
 */
package com.mm.feature.pay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mm.feature.pay.R
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder as SpannableBuilder
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BaseDialog
import com.mm.lib.common.vm.BaseViewModel
import databinding.DialogRechrageConfirmBinding
import ext.clickWithDebounce as oneClick
import app.settings.H5Urls

class RechargeConfirmDialog(context: Context, val content: String, val callback: (Boolean) -> Unit) :
    BaseDialog(false, false) {

    override fun getViewModel(): Class<*> {
        return BaseViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // The width is set before delegating, so the base call receives the changed params.
        layoutParams.width = DensityUtil.dp2px(requireContext(), 308F)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_rechrage_confirm
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (binding as DialogRechrageConfirmBinding).run {
            this.tvRechargeConfirmContent.text = content
            this.tvRechargeConfirmService.text = SpannableBuilder.create()
                .append("如有任何疑问，请联系我们")
                .appendClickable("在线客服", viewModel.getColor(res.R.color.color_primary_text), OnlineServiceClickListener())
                .build()
            this.tvRechargeConfirmCancel.oneClick {
                viewModel.finish()
            }
            this.tvRechargeConfirmConfirm.oneClick {
                // callback runs before viewModel.finish(), so the caller's work starts first.
                callback(true)
                viewModel.finish()
            }
        }
    }

    /**
     * A nested class, not an inner one: it holds no reference to the dialog. It only routes to the
     * web events activity with the help center URL.
     */
    class OnlineServiceClickListener : SpannableBuilder.OnClickListener {
        override fun onClick(view: View) {
            RouterUtil.build("/module_user/webEvents/activity")
                .withString("WEB_ENTER_URL", H5Urls.helpCenterPageUrl)
                .launch()
        }
    }
}
