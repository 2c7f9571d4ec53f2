/*
 * Shows the result of a sign-in as a cancelable dialog built from a SignInSuccessBean passed in
 * through newInstance's arguments. onViewCreated reads the bean back and lets the view model load
 * rewards from it. It then fills the reward area by category. Counted items get a label with the
 * amount and a matching top drawable. A single gift gets its name and remote image. A gift pack
 * switches to up to three pack rows. A tomorrow placeholder appears whenever the bean has no
 * tomorrow pack list.
 */
package com.mm.module.user.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.user.databinding.DialogSignSuccessBinding
import image.ImageLoader as ImageLoadUtil
import com.mm.lib.base.utils.DensityUtil as DensityUtils
import com.mm.lib.common.AppContext
import com.mm.lib.common.BaseDialog
import com.mm.module.user.model.SignInSuccessBean
import com.mm.module.user.vm.SignNewUserViewModel

class SignSuccessDialog : BaseDialog(canceledOnTouchOutside = true, cancelable = true) {
    companion object {
        /**
         * Stores the bean under the same key that onViewCreated reads. Creating the dialog without
         * it falls back to an empty bean.
         */
        fun newInstance(signSuccessBean: SignInSuccessBean): SignSuccessDialog {
            return SignSuccessDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("key_sign_success_bean", signSuccessBean)
                }
            }
        }
    }

    override fun getViewModel(): Class<*> = SignNewUserViewModel::class.java

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // Fixed 308 dp width regardless of screen size, converted with the application context
        // rather than the dialog's own.
        layoutParams.width =  DensityUtils.dp2px(AppContext.getContext(), 308F)
        super.applyLayoutParams(layoutParams)
    }

    override fun getLayoutId() =  com.mm.module.user.R.layout.dialog_sign_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val signNewUserViewModel = viewModel as SignNewUserViewModel
        val binding = binding as DialogSignSuccessBinding
        // 带数据更新UI
        val signSuccessBean =
            (arguments?.getSerializable("key_sign_success_bean") ?: SignInSuccessBean()) as SignInSuccessBean
        signNewUserViewModel.loadRewards(signSuccessBean)
        // The placeholder is visible when tomorrow_gift_pack_list is null or empty, and hidden
        // otherwise.
        binding.tomorrowEmptyView.visibility = if (signSuccessBean.tomorrow_gift_pack_list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Categories are matched as exact strings. A category not listed here leaves the reward
        // text and icon as the layout defines them.
        if (signSuccessBean.category == "coin") {
            binding.tvReward.text  = "金币x"+signSuccessBean.coin
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.ic_sign_gold2
            ),null,null)
        } else if (signSuccessBean.category == "dot") {
            binding.tvReward.text  = "积分x"+ signSuccessBean.dot
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.ic_sign_dot
            ),null,null)
        } else if (signSuccessBean.category == "accost_card") {
            binding.tvReward.text  = "搭讪卡x"+ signSuccessBean.accost_card
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.user_ic_bag_probe_bg
            ),null,null)
        } else if (signSuccessBean.category == "chat_card") {
            binding.tvReward.text  = "聊天卡x"+ signSuccessBean.chat_card
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.user_ic_bag_chat_bg
            ),null,null)
        } else if (signSuccessBean.category == "private_call") {
            binding.tvReward.text  = "私聊视频卡x"+ signSuccessBean.private_call
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.user_ic_bag_video_bg
            ),null,null)
        } else if (signSuccessBean.category == "call_card") {
            binding.tvReward.text  = "通话卡x"+ signSuccessBean.call_card
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.ic_call_card
            ),null,null)
        } else if (signSuccessBean.category == "speed_volume") {
            binding.tvReward.text  = "速配劵x"+ signSuccessBean.speed_volume
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.module.user.R.drawable.user_ic_bag_speed_bg
            ),null,null)
        } else if (signSuccessBean.category == "gift") {
            // A gift reward shows its remote image in ivGift and swaps the top drawable for a
            // transparent one, so only the loaded image appears.
            binding.tvReward.text  = signSuccessBean.gift_name
            ImageLoadUtil.loadImage(binding.ivGift,   signSuccessBean.gift_logo, 0)
            binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(null,  signNewUserViewModel.getDrawable(
                com.mm.lib.common.R.drawable.transparent
            ),null,null)
        } else if (signSuccessBean.category == "gift_pack") {
            // Invisible rather than gone keeps the space of the single-reward views in the layout
            // while the pack layout is shown.
            binding.ivGift.visibility = View.INVISIBLE
            binding.tvReward.visibility = View.INVISIBLE

            binding.layoutGiftPack.visibility = View.VISIBLE
            // Rows appear by list size. For example, a two-item list shows rows 1 and 2 and hides
            // row 3.
            binding.layoutPackItem1.visibility = if (signSuccessBean.gift_pack_list.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.layoutPackItem2.visibility = if (signSuccessBean.gift_pack_list.size > 1) View.VISIBLE else View.GONE
            binding.layoutPackItem3.visibility = if (signSuccessBean.gift_pack_list.size > 2) View.VISIBLE else View.GONE
           // Only indexes 0 to 2 fill a row, and any further items are ignored. Each row reads as
           // the item text, then "x", then the count.
           for (i in 0 until signSuccessBean.gift_pack_list.size) {
               if (i == 0) {
                   val first = signSuccessBean.gift_pack_list[i]
                   ImageLoadUtil.loadImage(binding.ivPackItem1,   first.image, 0)
                   binding.tvPackItem1.text = first.text + "x" + first.num
               }
               if (i == 1) {
                   val second = signSuccessBean.gift_pack_list[i]
                   ImageLoadUtil.loadImage(binding.ivPackItem2,   second.image, 0)
                   binding.tvPackItem2.text  = second.text + "x" + second.num
               }
               if (i == 2) {
                   val third = signSuccessBean.gift_pack_list[i]
                   ImageLoadUtil.loadImage(binding.ivPackItem3,   third.image, 0)
                   binding.tvPackItem3.text  = third.text + "x" + third.num
               }
           }

        }
    }
}
