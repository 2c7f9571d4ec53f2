/*
 * Backs a coin recharge screen by loading recharge combos from UserInfoApi into comboItems,
 * rendered through itemBinding, and by tracking which of the ali or wechat payment options is
 * chosen through paired flags, backgrounds and payType. A purchase click emits the selected combo
 * id through purchaseCommand for an observer to act on; so does 继续支付 in a retention dialog (a
 * ClickPayEvent) while the page lives. init uses the cached base config to decide
 * which payment rows show and which is preselected. Every onResume re-queries the order number
 * held in PayOrderHolder. When that order comes back as "N", the code either shows a
 * CancelPayFlashDialog, if the first-charge activity applies, or clears the login state.
 */
package com.mm.module.user.vm

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mm.common.data.event.ClickPayEvent
import com.mm.common.data.model.CoinRechargeBean
import com.mm.common.data.model.ConfigBean
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.download.EventBus as AppEventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.SpanBuilder as SpanUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.CommonRes
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.dialog.CancelPayFlashDialog
import com.mm.module.user.model.CheckRechargeOrderStatusBean
import app.api.UserInfoApi
import app.settings.H5Urls
import app.settings.AppConfig as PayOrderHolder
import app.settings.UserStateKeys
import res.ColorRes
import res.DrawableRes
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.mm.lib.common.vm.LifecycleBinder
import toast.ToastUtil

class RechargeViewModel : BaseViewModel3() {

    /**
     * Both categories are overwritten from the response on each successful loadRechargeList.
     */
    var zfbAvailablePayCategory: Int = 0
    var wxAvailablePayCategory: Int = 0
    /**
     * Serialized with GsonUtils into the dialog's "data" argument when checkOrderPayStatus shows
     * CancelPayFlashDialog.
     */
    var selectedCombo: CoinRechargeBean.RechargeComboBean? = null
    /**
     * Zero means no choice, and onPurchaseClick rejects it. Any non-zero value overrides each
     * combo's server default-select flag on the next list load.
     */
    var selectedComboId = 0
    /**
     * Set to true only by PayDialogListener when the user confirms in the dialog.
     */
    var payInProgress = false

    val coinCount = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<String>()
    val purchaseCommand = LiveCommand<Int>()

    val comboItems: ObservableList<RechargeComboItemVm> = ObservableArrayList()
    val itemBinding = ItemBinding.of<RechargeComboItemVm>(BR.rechargeCombo, UserLayoutIds.item_gold_recharge)

    /**
     * Visibility codes here and below use 0 for shown and 8 for hidden, matching View.VISIBLE and
     * View.GONE.
     */
    val vipVisibility = MutableLiveData(8)
    val selectIcon = MutableLiveData(getDrawable(DrawableRes.ic_select))
    val aliSelected = MutableLiveData(false)
    val wechatSelected = MutableLiveData(true)
    val normalIcon = MutableLiveData(getDrawable(DrawableRes.ic_normal))

    private val userProvider = RouterUtil.load(IUserProvider::class.java)
    val zfbIcon = MutableLiveData(getDrawable(DrawableRes.ic_pay_white_zfb))
    val aliBackground = MutableLiveData(getDrawable(ColorRes.transparent))
    val wechatIcon = MutableLiveData(getDrawable(DrawableRes.ic_pay_white_vx))
    val wechatBackground = MutableLiveData(getDrawable(ColorRes.transparent))
    val tipText = MutableLiveData<CharSequence>()
    val aliVisibility = LiveCommand(0)
    val wechatVisibility = LiveCommand(0)
    val defaultVisibility = LiveCommand(8)

    /**
     * The private setter means only selectAliPay and selectWechatPay change it, so it always names
     * the option whose row carries selectIcon.
     */
    var payType: String = "ali_pay_type"
        private set

    val webRechargeAction = BindingCommand { openRechargeWeb() }
    val vipCenterAction = BindingCommand { openVipCenter() }
    val selectAliPayAction = BindingCommand { selectAliPay() }
    val selectWechatPayAction = BindingCommand { selectWechatPay() }
    val purchaseAction = BindingCommand { onPurchaseClick() }

    /**
     * Read once when the view model is built, so changing the preference later has no effect on
     * this instance. While it is true, checkPendingOrder never calls the API.
     */
    private val examineMode = PreferenceUtil.getBoolean("app_is_examine_flg", false)

    /** 继续支付 in a retention dialog pays the selected combo again, as the purchase button does. */
    private val clickPaySubscription =
        AppEventBus.getInstance().toObservable(ClickPayEvent::class.java).subscribe { onPurchaseClick() }

    override fun unUnit() {
        super.unUnit()
        clickPaySubscription.dispose()
    }

    private fun onPurchaseClick() {
        if (selectedComboId <= 0) {
            ToastUtil.show("请选择充值套餐")
            return
        }
        purchaseCommand.value = selectedComboId
    }

    private fun selectAliPay() {
        payType = "ali_pay_type"
        aliSelected.value = true
        wechatSelected.value = false
        // The chosen row takes the selectIcon drawable and the other turns transparent. The two
        // Boolean flags are always flipped together, so exactly one is true afterwards.
        aliBackground.value = selectIcon.value
        wechatBackground.value = getDrawable(CommonRes.transparent)
    }

    private fun selectWechatPay() {
        aliSelected.value = false
        wechatSelected.value = true
        payType = "wechat_pay_type"
        wechatBackground.value = selectIcon.value
        aliBackground.value = getDrawable(CommonRes.transparent)
    }

    private fun openVipCenter() {
        RouterUtil.build("/vipCenter/activity").launch()
    }

    private fun openRechargeWeb() {
        RouterUtil
            .build("/module_user/webEvents/activity")
            .withString("WEB_ENTER_URL", H5Urls.webUrl(page = "recharge"))
            .launch()
    }

    override fun init() {
        super.init()
        setTitleText("充值")
        setRightText("我的账单")
        titleViewModel.background.set(getDrawable(CommonRes.transparent))
        titleViewModel.rightIcon.set(getDrawable(CommonRes.transparent))

        // A null anywhere in the chain leaves the VIP row hidden. Only userSex 1 reveals it.
        if (getAppVM()?.getLoginUser()?.value?.userSex() == 1) {
            vipVisibility.value = 0
        }

        val baseConfigStr = PreferenceUtil.getString("base_config", "")
        if (!baseConfigStr.isNullOrEmpty()) {
            // A "Y" freeze flag hides that option. For example, zfb "Y" and wx "N" give
            // aliVisibility 8 and wechatVisibility 0, so wechat is preselected. If both are
            // frozen, nothing is selected and payType keeps "ali_pay_type".
            val config = GsonUtils.getGson().fromJson(PreferenceUtil.getString("base_config", ""), ConfigBean::class.java)
            wechatVisibility.value = if (config.freeze_wx_recharge != "Y") 0 else 8
            aliVisibility.value = if (config.freeze_zfb_recharge == "Y") 8 else 0
            if (aliVisibility.value == 0) {
                selectAliPayAction.execute()
            } else if (wechatVisibility.value == 0) {
                selectWechatPayAction.execute()
            }
        } else {
            // Without a cached config, both rows keep visibility 0 and ali is preselected.
            selectAliPayAction.execute()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the VIP row disappears once the user becomes VIP, even
        // though init showed it.
        if (getAppVM()?.getLoginUser()?.value?.vipFlg() == true) {
            vipVisibility.value = 8
        }
        checkPendingOrder()
    }

    override fun onRightTextClick() {
        super.onRightTextClick()
        RouterUtil
            .build("/module_user/bill/activity")
            .withInt("type", 1)
            .launch()
    }

    // Marks the payment as started and notifies listeners once the user confirms in the dialog.
    private class PayDialogListener(private val viewModel: RechargeViewModel) : CancelPayFlashDialog.PayListener {
        /**
         * Beyond flagging the payment, it posts a ClickPayEvent, on which the recharge page pays
         * its selected combo again.
         */
        override fun onPayConfirmed() {
            viewModel.payInProgress = true
            AppEventBus.getInstance().post(ClickPayEvent())
        }
    }

    // Queries the status of the last recharge order while the recharge screen is in front.
    fun checkPendingOrder() {
        val token = PayOrderHolder.currentUserId
        // An empty order number means no recharge is pending, so no request is made.
        if (token.isNullOrEmpty()) return

        if (userProvider?.getLoginInfo()?.userSex() == 2) return

        val activity = ActivityHolder.getTopActivity()
        // The check only bails out when a top activity exists and its class name lacks
        // "CoinRechargeActivity". A null top activity or a null class name lets the query proceed.
        if (activity != null && activity.localClassName?.contains("CoinRechargeActivity") == false) return

        if (examineMode) return

        applySchedulers(UserInfoApi.checkRechargeOrderStatus(PayOrderHolder.currentUserId))
            .subscribe({ checkOrderPayStatus(it) }, { logCheckOrderError(it) })
    }

    private fun checkOrderPayStatus(checkRechargeOrderStatusBean: CheckRechargeOrderStatusBean) {
        LTLogUtil.userI("checkOrderPayStatus --> SUCCESS")
        // Only status "N" continues. Clearing orderNo right after means later resumes return early
        // at the empty-token check instead of re-querying.
        if (checkRechargeOrderStatusBean.rechargeOrderStatus != "N") return

        PayOrderHolder.currentUserId = ""
        val activity = ActivityHolder.getTopActivity() ?: return

        // If no login data is stored, an empty LoginBean is used, and the dialog condition below
        // cannot match.
        val bean = if (!PreferenceUtil.getString("login_user_data", "").isNullOrEmpty())
            Gson().fromJson(PreferenceUtil.getString("login_user_data", ""), LoginBean::class.java)
        else LoginBean()

        // The dialog appears only when the stored login data has first_charge_limit_activity_flg
        // "Y" and the per-user recharge preference is still false. In every other case the login
        // state is cleared.
        if (bean?.first_charge_limit_activity?.first_charge_limit_activity_flg == "Y" &&
            !PreferenceUtil.getBoolean(UserStateKeys.userRechargeKey(), false)
        ) {
            val dialog = CancelPayFlashDialog()
            dialog.listener = PayDialogListener(this)
            dialog.arguments = Bundle().apply { putString("data", GsonUtils.getGson().toJson(selectedCombo)) }
            dialog.show(activity.supportFragmentManager, "CancelPayFlashDialog")
        } else {
            userProvider?.clearLoginState()
        }
    }

    private fun logCheckOrderError(throwable: Throwable) {
        LTLogUtil.userE("checkOrderPayStatus --> ERROR ${throwable.message}")
    }

    fun loadRechargeList() {
        applySchedulers(
            UserInfoApi.rechargeList().let {
                // The request is bound to lifecycleOwner, and the non-null assertion throws if the
                // view model has no owner yet.
                LifecycleBinder.bind<CoinRechargeBean>(it, lifecycleOwner!!)
            }
        ).subscribe(
            { bean ->
                LTLogUtil.userI("getRechargeList SUCCESS")
                zfbAvailablePayCategory = bean.zfb_available_pay_category
                wxAvailablePayCategory = bean.wx_available_pay_category
                coinCount.value = bean.user.user_coin
                // The list is rebuilt from scratch on each load, so combo item view models never
                // carry over between loads.
                comboItems.clear()
                if (bean.recharge_combo.isNotEmpty()) {
                    for (combo in bean.recharge_combo) {
                        // For example, with selectedComboId 5 and combos 3 and 5, combo 3 gets "N"
                        // and combo 5 gets "Y". With selectedComboId 0, the server's flags stay as
                        // they are.
                        if (selectedComboId != 0) {
                            combo.user_recharge_default_select =
                                if (selectedComboId == combo.user_recharge_combo_id) "Y" else "N"
                        }
                        comboItems.add(RechargeComboItemVm(this, combo))
                    }
                }
                // The tip text is built only once, so later reloads skip this block. coinCount has
                // already been refreshed above in either case.
                if (tipText.value.isNullOrEmpty()) {
                    coinCount.value = bean.user.user_coin
                    avatarUrl.value = bean.user.user_avatar
                    // At least three reminder entries are required. The first line is fixed text
                    // with a tappable customer-service link, and only entries 1 and 2 from the
                    // response are appended after it.
                    if (bean.recharge_remind.size >= 3) {
                        tipText.value = SpanUtil.create()
                            .append("充值提醒\n", getColor(ColorRes.color_666666), null)
                            .append("1, 充值遇到问题或投诉请联系", getColor(ColorRes.color_AAAAAA), null)
                            .append("在线客服", getColor(ColorRes.color_primary_text), object : SpanUtil.OnClickListener {
                                // Opens the same web activity as the recharge page, but passes the
                                // customer service URL.
                                override fun onClick(view: View) {
                                    RouterUtil
                                        .build("/module_user/webEvents/activity")
                                        .withString("WEB_ENTER_URL", H5Urls.customerServiceUrl())
                                        .launch()
                                }
                            })
                            .append("\n", getColor(ColorRes.color_AAAAAA), null)
                            .append(bean.recharge_remind[1], getColor(ColorRes.color_AAAAAA), null)
                            .append("\n", getColor(ColorRes.color_AAAAAA), null)
                            .append(bean.recharge_remind[2], getColor(ColorRes.color_AAAAAA), null)
                            .build()
                    }
                }
            },
            { LTLogUtil.userE("getRechargeList ERROR${it.message}") }
        )
    }
}
