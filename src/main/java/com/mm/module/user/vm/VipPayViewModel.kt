/*
 * Drives a VIP purchase screen by loading the member combo list, tracking the chosen combo and
 * payment channel (zfb or wx), and handing both to the pay provider. init applies the stored base
 * config, selects the ali channel, starts the combo request and subscribes to PayEvent results.
 * Layout actions come in through the BindingCommand fields, which call private handlers. Combo
 * rows call back into selectCombo, which updates the shared selectedCombo and the title and price
 * fields. startPay reads payType, selectedCombo and both pay categories, so it depends on
 * loadVipCenter having filled them.
 */
package com.mm.module.user.vm

import com.mm.lib.base.utils.launch
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.mm.common.data.event.PayEvent
import com.mm.common.data.model.ConfigBean
import com.mm.common.data.provider.IPayProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.download.RxSubscriptions as DisposableManager
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.AppUtil
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserDrawableRes
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.VipCenterBean
import io.reactivex.rxjava3.disposables.Disposable
import dispatch.UrlDispatcher
import toast.ToastUtil

class VipPayViewModel : BaseViewModel() {
    /**
     * Pay categories for each channel; the vip center response replaces them and startPay passes
     * them to loadRechargePage.
     */
    var zfbPayCategory = 1
    var wxPayCategory = 1

    val zfbRechargeVisibility = MutableLiveData(View.VISIBLE)
    val wxRechargeVisibility = MutableLiveData(View.VISIBLE)
    val zfb: MutableLiveData<Drawable> = MutableLiveData(getDrawable(UserDrawableRes.shape_bg_pay_ali_chose))
    val wx: MutableLiveData<Drawable> = MutableLiveData(getDrawable(UserDrawableRes.shape_bg_exchange_unchose))
    val zfbSelected: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    val wxSelected: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val combos: ObservableList<VipComboItemViewModel2> = ObservableArrayList()
    val priceItemBinding: ItemBinding<VipComboItemViewModel2> = ItemBinding.of<VipComboItemViewModel2>(BR.item,
        UserLayoutIds.item_open_vip_price
    )
    val comboTitle = MutableLiveData("")
    val comboPrice = MutableLiveData("0")
    val originalPrice = MutableLiveData("")
    /**
     * Index selected after loading; a combo flagged "Y" sets it, and if none is flagged it keeps
     * its earlier value, 0 at first.
     */
    var selectedIndex = 0
    private var selectedCombo: VipComboItemViewModel2? = null
    /**
     * Either "ali_pay_type" or "wechat_pay_type"; only selectAliPay and selectWechatPay write it,
     * and startPay uses it to pick which client to check and which channel to send.
     */
    private var payType = "ali_pay_type"

    val payCommand = BindingCommand {
        onPayClick()
    }
    val vipCenterCommand = BindingCommand {
        openVipCenter()
    }
    val closeCommand = BindingCommand {
        onCloseClick()
    }
    val aliSelectCommand = BindingCommand {
        selectAliPay()
    }
    val wxSelectCommand = BindingCommand {
        selectWechatPay()
    }
    val webAgreementCommand = BindingCommand {
        openAgreement()
    }

    private var subscription : Disposable? = null

    private var payProvider = RouterUtil.load(IPayProvider::class.java)
    private var userProvider = RouterUtil.load(IUserProvider::class.java)

    /**
     * Checks that the client is installed for the chosen channel only, then asks the provider to
     * open the recharge page on the top activity; a missing client or provider stops it with a
     * toast or log, and without a top activity nothing is sent.
     */
    private fun startPay() {
        val context = AppContext.getContext()
        if (!AppUtil.isInstalled(context, "com.tencent.mm") && payType == "wechat_pay_type") {
            ToastUtil.show("请先安装微信客户端")
            return
        }
        if (!AppUtil.isInstalled(context, "com.eg.android.AlipayGphone") && payType == "ali_pay_type") {
            ToastUtil.show("请先安装支付宝客户端")
            return
        }
        val provider = payProvider
        if (provider == null) {
            LTLogUtil.userE("payProvider is null")
            return
        }
        getLoading().setValue(true)
        // The loading indicator is hidden after two seconds whatever the outcome
        UrlDispatcher.getInstance()
            .postDelayed(Runnable {
                hideLoading()
            }, 2000)
        val currentFragment = ActivityHolder.topActivity()
        if (currentFragment != null) {
            // Falls back to combo id 0 when no combo or combo data is held.
            val comboId = if (selectedCombo?.memberCombo != null) {
                selectedCombo!!.memberCombo.user_member_combo_id
            } else {
                0
            }
            provider.loadRechargePage(currentFragment,
                payType,
                comboId,
                wxPayCategory,
                zfbPayCategory,"")
        }
    }

    private fun hideLoading() {
        getLoading().setValue(false)
    }

    private fun onPayClick() {
        if (selectedCombo == null) {
            ToastUtil.show("无法获取选中套餐，请稍后再试")
            return
        }
        startPay()
    }

    private fun onCloseClick() {
        finish()
    }

    private fun openVipCenter() {
        RouterUtil.build("/vipCenter/activity").launch()
        finish()
    }

    private fun openAgreement() {
        RouterUtil.build("/module_user/web/activity")
            .withString("mLoadAgree", "noble_rule")
            .launch()
    }

    private fun selectAliPay() {
        payType = "ali_pay_type"
        zfb.setValue(getDrawable(UserDrawableRes.shape_bg_pay_ali_chose))
        wx.setValue(getDrawable(UserDrawableRes.shape_bg_exchange_unchose))
        zfbSelected.setValue(View.VISIBLE)
        wxSelected.setValue(View.GONE)
    }

    private fun selectWechatPay() {
        payType = "wechat_pay_type"
        zfb.setValue(getDrawable(UserDrawableRes.shape_bg_exchange_unchose))
        wx.setValue(getDrawable(UserDrawableRes.shape_bg_pay_wx_chose))
        zfbSelected.setValue(View.GONE)
        wxSelected.setValue(View.VISIBLE)
    }

    /**
     * The list is cleared before refilling so a reload does not append duplicates, the pay
     * categories are replaced, and the default-flagged combo is selected; on failure only a log
     * line is written and the old list stays.
     */
    private fun loadVipCenter() {
        UserInfoApi.getVipCenterInfo()
            .subscribe({ data: VipCenterBean ->
                combos.clear()
                zfbPayCategory = data.zfb_available_pay_category
                wxPayCategory = data.wx_available_pay_category
                data.user_member_combo_list.forEachIndexed { index, bean ->
                    combos.add(VipComboItemViewModel2(this, bean))
                    // If several combos are flagged "Y", the last one wins, since each match
                    // overwrites selectedIndex.
                    if ("Y".equals(bean.user_member_combo_default_selected)) {
                        selectedIndex = index
                    }
                }

                selectCombo(selectedIndex)
            }, {
                LTLogUtil.userE("贵族中心获取失败 " + it.message)
            })
    }

    /**
     * Reads the base_config JSON from preferences and hides a channel whose freeze flag is "Y"; if
     * zfb stays visible ali is selected, otherwise wx is selected only when visible, and with both
     * hidden the selection is left alone; an empty preference skips everything.
     */
    fun applyConfig() {
        val baseConfig = PreferenceUtil.getString("base_config", "")
        if (baseConfig != null && baseConfig.isNotEmpty()) {
            val bean = GsonUtils.getGson().fromJson(baseConfig, ConfigBean::class.java)
            zfbRechargeVisibility.setValue(if ("Y" == bean.freeze_zfb_recharge) View.GONE else View.VISIBLE)
            wxRechargeVisibility.setValue(if ("Y" == bean.freeze_wx_recharge) View.GONE else View.VISIBLE)

            if (zfbRechargeVisibility.getValue() != View.VISIBLE) {
                if (wxRechargeVisibility.getValue() == View.VISIBLE) {
                    wxSelectCommand.execute()
                }
            } else {
                aliSelectCommand.execute()
            }
        }
    }
    /**
     * Walks every combo so only the row at index gets checked true; that row becomes selectedCombo
     * and fills the title and price fields, while an index outside the list unchecks all rows and
     * keeps selectedCombo.
     */
    fun selectCombo(index: Int) {
        combos.forEachIndexed { comboIndex, vipComboItemViewModel ->
            vipComboItemViewModel.checked.setValue(comboIndex == index)
            if (comboIndex == index) {
                selectedCombo = vipComboItemViewModel
                comboTitle.setValue("/" + vipComboItemViewModel.memberCombo.user_member_combo_title)
                comboPrice.setValue(
                    "￥" + vipComboItemViewModel.memberCombo?.user_member_combo_price)
                // Price plus saved amount, e.g. price "19.9" and save 10.0 give 29.9, shown with
                // two decimals as 29.90.
                val original = vipComboItemViewModel.memberCombo.user_member_combo_price.toDouble() +
                        vipComboItemViewModel.memberCombo.user_member_combo_save
                originalPrice.setValue("原价" + String.format("%.2f", original) + "元")
            }
        }
    }

    /**
     * Order is ali selection, config (which may move it to wx), combo request, then the PayEvent
     * subscription, which goes into DisposableManager so unUnit can remove the same reference.
     */
    override fun init() {
        super.init()
        aliSelectCommand.execute()
        applyConfig()
        loadVipCenter()
        val rxBus = EventBus.getInstance()
        rxBus.observe(PayEvent::class.java).subscribe {
            // payResult 1 counts as success: the member flag is stored as "Y", the
            // vip_status_changed and sign_refresh commands are sent, user info is requested again
            // and the screen finishes; any other value only shows a toast.
            if (it.payResult == 1) {
                ToastUtil.show("开通贵族成功")
                PreferenceUtil.putString("login_user_member_flg", "Y")
                CommandDispatcher.getInstance().getLiveCommand("vip_status_changed").post(true)
                CommandDispatcher.getInstance().getLiveCommand("sign_refresh").setValue("REFRESH")
                userProvider?.getUserInfo(0)
                finish()
            } else {
                ToastUtil.show("开通贵族失败")
            }
        }.also { subscription = it }
        DisposableManager.add(subscription)
    }

    override fun unUnit() {
        super.unUnit()
        DisposableManager.remove(subscription)
    }
}
