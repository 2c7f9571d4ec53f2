/*
 * Holds the display state for one membership plan row in the VIP centre list: a tag picked from
 * the plan's title, its monthly price, and a second figure computed from the plan's price and save
 * fields. A tap goes through the parent VipCenterViewModel, which selects the row by its position
 * in comboItems. A permanent observer on selected then swaps both text colours between the
 * highlight colour and the defaults. The companion can also add strikethrough to a TextView when a
 * binding asks for it.
 */
package com.mm.module.user.vm

import android.graphics.Paint
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserColorIds
import com.mm.module.user.model.VipCenterBean
import res.ColorRes

class VipComboItemViewModel(viewModel: VipCenterViewModel, val bean: VipCenterBean.UserMemberComboListBean) : ItemViewModel<VipCenterViewModel>(viewModel) {

    val selected = MutableLiveData<Boolean>(false)
    val title = MutableLiveData<String>("")
    val monthPrice = MutableLiveData<String>("0")
    val savePrice = MutableLiveData<String>("0")
    val clickCommand = BindingCommand<VipComboItemViewModel>({ -> onClick(viewModel, this) })
    val primaryTextColor = MutableLiveData<Int>(viewModel.getColor(ColorRes.color_333333))
    val secondaryTextColor = MutableLiveData<Int>(viewModel.getColor(ColorRes.color_AAAAAA))

    init {
        // Only these exact title strings get a tag. Any other title, including the same period
        // written differently, leaves the tag empty.
        when (bean.user_member_combo_title) {
            "一个月", "月会员", "1个月" -> title.value = "推荐"
            "12个月", "十二个月", "年会员" -> title.value = "超值优惠"
            else -> title.value = ""
        }
        monthPrice.value = bean.user_member_combo_month_price
        // The price is converted to Double and the save amount is added. For example, a price of
        // 30 and a save of 10 gives "40.0".
        savePrice.value =
            (bean.user_member_combo_price.toDouble() + bean.user_member_combo_save).toString()
        // Since selected already holds false, this observer fires at once and sets the default
        // colours. It is not tied to a lifecycle, so it keeps following every later change.
        selected.observeForever(object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    primaryTextColor.value = viewModel.getColor(UserColorIds.color_FF7A06)
                    secondaryTextColor.value = viewModel.getColor(UserColorIds.color_FF7A06)
                } else {
                    primaryTextColor.value = viewModel.getColor(ColorRes.color_333333)
                    secondaryTextColor.value = viewModel.getColor(ColorRes.color_AAAAAA)
                }
            }
        })
    }

    companion object {

        @JvmStatic
        fun onClick(viewModel: VipCenterViewModel, item: VipComboItemViewModel) {
            // indexOf matches by equals, so the item must be the same entry held in comboItems. An
            // item not in the list passes -1.
            viewModel.selectCombo(viewModel.comboItems.indexOf(item))
        }

        @JvmStatic
        fun setStrikeThrough(textView: TextView, isSetStrikeThrough: Boolean) {
            // The flag is only ever added. Passing false leaves any strikethrough that is already
            // set.
            if (isSetStrikeThrough) {
                textView.paintFlags =
                    textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }
}
