/*
 * The VIP centre (/vipCenter/activity): the member combos of member/index (VipComboItemViewModel
 * rows), which one is selected (a tap on a row selects it and unselects the others, the server's
 * default first), the pay channel (Alipay or WeChat, as the base config allows) and the purchase,
 * which goes to the pay module with the selected combo; the purchase records and the member rules.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.common.data.model.ConfigBean
import com.mm.common.data.provider.IPayProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BR
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

/**
 * Builds the VIP centre's screen state. init first reads the stored base config to hide frozen pay
 * channels, then loads the combos and wraps each one in a row view model whose selected flag this
 * class sets. selectCombo sets every row's flag and the price button text in one pass, and
 * selectPay keeps payType and the two channel flags in step. pay reads back the row whose flag is
 * true, along with payType and the pay categories kept from the last load, and passes them to the
 * pay provider's recharge page.
 */
class VipCenterViewModel : BaseViewModel() {
    /**
     * Rows are kept in server order; the index given to selectCombo is a position in this list.
     */
    val comboItems: ObservableList<VipComboItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<VipComboItemViewModel> = ItemBinding.of(BR.vm, UserLayoutIds.item_vip_dialog_price)

    /**
     * Starts on Alipay to match aliSelected; inside the class only selectPay changes it.
     */
    var payType = "ali_pay_type"
        private set
    /**
     * Both categories stay 0 until getVipCenterInfo succeeds; pay forwards whatever they hold when
     * the button is tapped.
     */
    private var wxPayCategory = 0
    private var zfbPayCategory = 0
    val aliSelected = MutableLiveData(true)
    val wechatSelected = MutableLiveData(false)
    val aliVisibility = MutableLiveData(View.VISIBLE)
    val wechatVisibility = MutableLiveData(View.VISIBLE)
    /**
     * Empty until a combo is selected, and empty again when selectCombo gets an index outside the
     * list.
     */
    val priceText = MutableLiveData("")

    val aliCommand = BindingCommand { selectPay("ali_pay_type") }
    val wechatCommand = BindingCommand { selectPay("wechat_pay_type") }
    val payCommand = BindingCommand { pay() }
    val ruleCommand = BindingCommand {
        RouterUtil.build("/module_user/web/activity").withString("mLoadAgree", "noble_rule").launch()
    }

    override fun init() {
        super.init()
        setTitle("贵族中心")
        setRightText("开通记录")
        // An empty stored config leaves both channels visible and Alipay selected.
        val config = PreferenceUtil.getString("base_config", "")
        if (config.isNotEmpty()) {
            val bean = GsonUtils.getGson().fromJson(config, ConfigBean::class.java)
            aliVisibility.value = if (bean.freeze_zfb_recharge == "Y") View.GONE else View.VISIBLE
            wechatVisibility.value = if (bean.freeze_wx_recharge == "Y") View.GONE else View.VISIBLE
            // Alipay is the default choice, so when it is hidden the selection moves to WeChat; a
            // hidden WeChat alone leaves Alipay selected.
            if (aliVisibility.value != View.VISIBLE) selectPay("wechat_pay_type")
        }
        UserInfoApi.getVipCenterInfo().subscribe({ data ->
            wxPayCategory = data.wx_available_pay_category
            zfbPayCategory = data.zfb_available_pay_category
            // Clearing first lets a repeated load replace the rows instead of appending to them.
            comboItems.clear()
            data.user_member_combo_list.forEach { comboItems.add(VipComboItemViewModel(this, it)) }
            // indexOfFirst gives -1 when no combo is marked default, and coerceAtLeast(0) turns
            // that into the first row: flags N,Y,N select index 1, flags N,N select index 0. An
            // empty list passes 0, which matches no row and leaves priceText empty.
            selectCombo(data.user_member_combo_list.indexOfFirst { it.user_member_combo_default_selected == "Y" }.coerceAtLeast(0))
        }, { LTLogUtil.userE("贵族中心获取失败 ${it.message}") })
    }

    override fun onRightTextClick() {
        RouterUtil.build("/module_user/vipRechargeRecord/activity").launch()
    }

    fun selectCombo(index: Int) {
        // An index inside the list leaves exactly one row selected; an index outside it unselects
        // every row.
        comboItems.forEachIndexed { i, item -> item.selected.value = i == index }
        // getOrNull keeps an out-of-range index from throwing; a price of 30 gives 立即开通 ￥30.
        priceText.value = comboItems.getOrNull(index)?.let { "立即开通 ￥" + it.bean.user_member_combo_price } ?: ""
    }

    private fun selectPay(type: String) {
        payType = type
        // The two flags are always opposite, and any type other than ali_pay_type counts as
        // WeChat.
        aliSelected.value = type == "ali_pay_type"
        wechatSelected.value = type != "ali_pay_type"
    }

    private fun pay() {
        // The first selected row is used. With none selected, for example while the list is still
        // empty, the toast is shown and nothing is launched.
        val combo = comboItems.firstOrNull { it.selected.value == true }?.bean
        val activity = ActivityHolder.topActivity()
        if (combo == null || activity == null) {
            ToastUtil.show("请选择贵族套餐")
            return
        }
        // load may return null, and then the tap does nothing further.
        RouterUtil.load<IPayProvider?>(IPayProvider::class.java)?.loadRechargePage(
            activity, payType, combo.user_member_combo_id, wxPayCategory, zfbPayCategory, combo.user_member_combo_price
        )
    }
}
