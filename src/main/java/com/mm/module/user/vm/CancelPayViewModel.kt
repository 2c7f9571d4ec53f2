/*
 * Drives the discounted pay offer. On init it loads a combo's price, its total coin count and its
 * extra gifts into bindable fields, and it subscribes to payment results on the event bus. pay()
 * checks the chosen client and shows a loading state that clears itself after two seconds. It then
 * hands the order to the pay provider loaded through the router. A successful PayEvent shows the
 * success dialog and closes the discount dialog found by its tag, and unUnit() removes the bus
 * subscription that init registered.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import report.EventReporter
import toast.ToastUtil
import com.mm.common.data.event.PayEvent
import com.mm.common.data.provider.IPayProvider
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.download.EventBus as RxBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.AppUtil as PackageUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.dialog.CancelPayDiscountDialog
import com.mm.module.user.dialog.CancelPaySuccessDialog
import dispatch.UrlDispatcher
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CancelPayViewModel : BaseViewModel() {

    /**
     * Filled by requestGiftInfo with one GreatDealItemViewModel per extra gift, and each row is
     * bound to item_cancel_pay_discount through itemBinding.
     */
    val items: ObservableList<Any> = ObservableArrayList()
    val itemBinding: ItemBinding<Any> = ItemBinding.of<Any>(BR.item, UserLayoutIds.item_cancel_pay_discount)
    val amountText = MutableLiveData("")
    val totalCoinText = MutableLiveData("")
    /**
     * Kept so that unUnit can remove from RxBus the same subscription that subscribePayEvent
     * registered.
     */
    var disposable: Disposable? = null
    /**
     * Resolved once at construction, and when it is null pay() does nothing beyond its install
     * checks.
     */
    var payProvider: IPayProvider? = RouterUtil.load(IPayProvider::class.java)

    override fun init() {
        super.init()
        requestGiftInfo()
        subscribePayEvent()
    }

    private fun requestGiftInfo() {
        UserInfoApi.getGreatDealCombo()
            .applySchedulers()
            .subscribe({
                // The combo amount is shown with a currency prefix, so an amount of 6 becomes ￥6.
                amountText.value = "￥${it.rechargeCombo.recharge_combo_amount}"
                totalCoinText.value = it.totalCoin.toString()

                // Rows are appended in the order the response lists them.
                it.extraGift.forEach { giftData ->
                    items.add(GreatDealItemViewModel(this, giftData))
                }
            }, CancelPayErrorHandler)
    }

    private fun subscribePayEvent() {
        disposable = EventBus.getDefault()
            .toObservable(PayEvent::class.java)
            .subscribe(CancelPayResultHandler)
        // Registering the subscription with RxBus lets unUnit remove it by the same reference.
        RxBus.add(disposable)
    }

    /**
     * 隐藏loading动画
     */
    private fun dismissLoading() {
        loading.value = false
    }

    fun pay(payType: String?, goodsId: Int?, price: Int?, coin: Int?, remark: String?) {
        val context = AppContext.instance

        // The install check applies only when payType names the matching client, so any other
        // payType skips both toasts.
        if (!PackageUtils.isInstalled(context, "com.tencent.mm") && payType == "wechat_pay_type") {
            ToastUtil.show("请先安装微信客户端")
        }

        if (!PackageUtils.isInstalled(context, "com.eg.android.AlipayGphone") &&
            payType == "ali_pay_type"
        ) {
            ToastUtil.show("请先安装支付宝客户端")
        }
        payProvider?.let {
            // 调起支付
            loading.value = true
            // The loading flag is cleared by a 2000 ms timer and not by the pay result, so the
            // spinner lasts two seconds whatever the outcome.
            UrlDispatcher.getInstance().postDelayed({
                dismissLoading()
            }, 2000)

            EventReporter.report(EventReporter.Event.CancelPay_Discount_Pay_Open)
            // Null arguments default to an empty string or 0. The current activity is cast to
            // FragmentActivity, so one must be in front when pay() runs. The last argument tags
            // the purchase with a fixed source string.
            it.loadRechargeAct(
                ActivityHolder.currentActivity() as FragmentActivity, payType ?: "", goodsId ?: 0,
                price ?: 0, coin ?: 0, remark ?: "", "pay_retention_flash_deal"
            )
        }
    }

    override fun unUnit() {
        super.unUnit()
        RxBus.remove(disposable)
        EventReporter.report(EventReporter.Event.CancelPay_Discount_Pay_Close)
    }

    /**
     * Only logs the failure, which leaves the amount, the total and the list at their previous
     * values.
     */
    object CancelPayErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("CheckUpdate -->Error" + it.message)
        }

    }

    object CancelPayResultHandler : Consumer<PayEvent> {
        override fun accept(it: PayEvent) {
            LTLogUtil.userI("Pay --> status=" + it.payResult)
            // Only a payResult of 1 brings up the dialogs, and any other value is only logged.
            if (it.payResult == 1) {
                val activity = ActivityHolder.currentActivity()
                if (activity != null) {
                    // 弹成功弹窗
                    CancelPaySuccessDialog().show(
                        activity.supportFragmentManager,
                        "CancelPayPaySuccessDialog"
                    )

                    // 关闭低价赠送券的弹窗
                    val fragment =
                        activity.supportFragmentManager.findFragmentByTag("CancelPayDiscountDialog")
                    // The type check also skips the dismissal when no fragment carries that tag.
                    if (fragment is CancelPayDiscountDialog) {
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
