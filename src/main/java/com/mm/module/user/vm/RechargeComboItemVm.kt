/*
 * Builds the display state for one recharge package in a list: the constructor fills text, tag,
 * VIP and colour holders from a CoinRechargeBean.RechargeComboBean and works out whether it starts
 * selected. refreshCoinSpan rebuilds the two-size coin and price text and, for the selected item,
 * reports the package to the owning RechargeViewModel. Clicking runs selectCombo, which resets
 * every item in the view model's comboItems and then marks the clicked one, so exactly one item
 * ends up styled as selected.
 */
package com.mm.module.user.vm

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.CoinRechargeBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.SpanBuilder as SpannableUtils
import com.mm.lib.common.AppContext
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.module.user.UserColorIds
import com.mm.module.user.UserDrawableRes
import res.ColorRes
import res.DrawableRes
import app.settings.AppConfig
import me.jessyan.autosize.utils.AutoSizeUtils

class RechargeComboItemVm(val viewModel: RechargeViewModel, val rechargeCombo: CoinRechargeBean.RechargeComboBean) : BaseItemViewModel(viewModel) {
        var coinText: String = ""
        var feeText: String = ""
        var firstTagVisibility = MutableLiveData(View.GONE)
        var tagVisibility = MutableLiveData(View.GONE)
        var firstTagText = MutableLiveData<String>()
        var tagText = MutableLiveData<String>()
        var coinSpanned: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
        var vipCoinText = MutableLiveData<String>()
        var vipCoinVisibility = MutableLiveData(View.GONE)
        /**
         * The label and combo colours start at their unselected look; init replaces them from the
         * VIP status and the default-select flag.
         */
        var labelBackground: MutableLiveData<Drawable> = MutableLiveData<Drawable>(viewModel.getDrawable(DrawableRes.shape_recharge_label_bg))
        var labelTextColor = MutableLiveData(viewModel.getColor(UserColorIds.color_333333))
        var comboTextColor = MutableLiveData(viewModel.getColor(ColorRes.color_F6F7F9))
        var comboBackground = MutableLiveData(viewModel.getDrawable(ColorRes.color_F3F5F9))
        /**
         * Plain flag, not observable; whenever it changes, the colour holders and refreshCoinSpan
         * must be updated alongside it.
         */
        var selected = false
        val clickCommand = BindingCommand<Any>({
                selectCombo(viewModel, this)
        })

        init {
            coinText = "%s%s".format(rechargeCombo.user_recharge_combo_coin, AppConfig.coinName)
            // Prices under one keep their decimals and the rest drop them, e.g. fee 0.5 gives
            // "￥0.5" and fee 6.00 becomes 6.0, then 6, giving "￥6".
            feeText = if (rechargeCombo.user_recharge_combo_fee.toDouble() < 1.0)
                "￥%s".format(rechargeCombo.user_recharge_combo_fee)
            else
                "￥%s".format(rechargeCombo.user_recharge_combo_fee.toDouble().toInt())

            vipCoinText.setValue(rechargeCombo.user_recharge_combo_vip_coin)
            // Status 1 shows the VIP coins with a grey label, 2 shows them with a dark label, and
            // any other value hides them and leaves the label colour at its initial value.
            when (rechargeCombo.is_vip_coin_status) {
                1 -> {
                    labelBackground.setValue(viewModel.getDrawable(DrawableRes.shape_recharge_label_bg3))
                    vipCoinVisibility.setValue(View.VISIBLE)
                    labelTextColor.setValue(Color.parseColor("#AAAAAA"))
                }

                2 -> {
                    labelBackground.setValue(viewModel.getDrawable(DrawableRes.shape_recharge_label_bg))
                    vipCoinVisibility.setValue(View.VISIBLE)
                    labelTextColor.setValue(Color.parseColor("#333333"))
                }

                else -> {
                    labelBackground.setValue(viewModel.getDrawable(DrawableRes.shape_recharge_label_bg))
                    vipCoinVisibility.setValue(View.GONE)
                }
            }

            if (rechargeCombo.user_recharge_is_first == "Y") {
                firstTagVisibility.setValue(View.VISIBLE)
                firstTagText.setValue("首充特惠")
            } else {
                firstTagVisibility.setValue(View.GONE)
            }

            // A blank tag, including one of only spaces, hides the tag view.
            if (!rechargeCombo.user_recharge_tag.isBlank()) {
                tagVisibility.setValue(View.VISIBLE)
                tagText.setValue(rechargeCombo.user_recharge_tag)
            } else {
                tagVisibility.setValue(View.GONE)
            }

            rechargeCombo.user_recharge_combo_fee.toDouble()
            // Must be set before refreshCoinSpan, which reports this item to the view model only
            // when it is selected.
            selected = rechargeCombo.user_recharge_default_select == "Y"
            refreshCoinSpan(this)

            comboTextColor.setValue(viewModel.getColor(if (selected) ColorRes.color_primary_text else ColorRes.color_F6F7F9))
            comboBackground.setValue(viewModel.getDrawable(if (selected) UserDrawableRes.bg_fff7f9 else UserDrawableRes.bg_f3f5f9))
        }

        /**
         * Any exception is printed and swallowed, so a bad fee leaves coinSpanned at its previous
         * value.
         */
        fun refreshCoinSpan(acc: RechargeComboItemVm) {
            try {
                if (selected) {
                    (viewModel as RechargeViewModel).selectedComboId = rechargeCombo.user_recharge_combo_id
                    (viewModel as RechargeViewModel).selectedCombo = rechargeCombo
                }
                if (acc.rechargeCombo.user_recharge_combo_fee.toDouble() >= 0.0) {
                    val firstStr = if (rechargeCombo.user_recharge_combo_additional_coin > 0) {
                        "%s".format(rechargeCombo.user_recharge_combo_coin)
                    } else {
                        "${rechargeCombo.user_recharge_combo_coin - rechargeCombo.user_recharge_combo_additional_coin}"
                    }
                    // For coin 100 and fee text "￥6", firstStr "100" spans 0 to 3 at 18dp and
                    // "\n￥6" spans 3 to 6 at 12dp.
                    val secondStr = "\n%s".format(feeText, AppConfig.coinName)
                    // Coin amount in the larger size, price line below it in the smaller size
                    acc.coinSpanned.setValue(
                        SpannableUtils.newBuilder()
                            .append(firstStr, (viewModel as RechargeViewModel).getColor(ColorRes.color_main_text))
                            .append(secondStr, (viewModel as RechargeViewModel).getColor(ColorRes.color_666666))
                            .setTextSize(AutoSizeUtils.dp2px(AppContext.getApp(), 18f), 0, firstStr.length)
                            .setTextSize(AutoSizeUtils.dp2px(AppContext.getApp(), 12f), firstStr.length, firstStr.length + secondStr.length)
                            .build()
                    )
                } else {
                    acc.coinSpanned.setValue(
                        SpannableUtils.newBuilder()
                            .append(rechargeCombo.user_recharge_combo_coin.toString(), (viewModel as RechargeViewModel).getColor(ColorRes.color_main_text))
                            .build()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        companion object {
            /**
             * Order matters: the reset loop must run before the clicked item is marked, since the
             * loop also clears it if it sits in comboItems. Every entry in comboItems is cast to
             * this class, so any other item type throws ClassCastException.
             */
            fun selectCombo(viewModel: RechargeViewModel, acc: RechargeComboItemVm) {
                viewModel.selectedComboId = acc.rechargeCombo.user_recharge_combo_id
                viewModel.selectedCombo = acc.rechargeCombo
                // Deselect every item, then mark the clicked one as selected
                for (i in 0 until viewModel.comboItems.size) {
                    val item = viewModel.comboItems[i] as RechargeComboItemVm
                    item.comboTextColor.setValue(viewModel.getColor(ColorRes.color_F6F7F9))
                    item.comboBackground.setValue(viewModel.getDrawable(UserDrawableRes.bg_f3f5f9))
                    item.selected = false
                    // With selected now false, this refresh only restyles the text and does not
                    // report the item to the view model.
                    item.refreshCoinSpan(item)
                }

                acc.comboTextColor.setValue(viewModel.getColor(ColorRes.color_primary_text))
                acc.comboBackground.setValue(viewModel.getDrawable(UserDrawableRes.bg_fff7f9))
                acc.selected = true
                // Runs with selected true, so it reports the clicked package to the view model
                // again after the reset loop.
                acc.refreshCoinSpan(acc)
            }
        }
}
