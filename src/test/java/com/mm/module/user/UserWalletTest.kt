/*
 * Exercises the wallet screens (coin recharge, the VIP centre and its records, and the earnings
 * page's exchange and withdrawal) against the backend that AppTestRule runs, checking the orders,
 * balances and lists the backend records. signIn registers one account holding 50 coins, maps a
 * session token to it and stores that token and login data in preferences. Unlike the settings
 * tests, it leaves loginUser alone except where a test sets it. open builds the first pending
 * started intent rather than the last of a class, so it relies on the route starting the wanted
 * page. rows forces a RecyclerView to lay out so its rows exist, texts flattens every TextView's
 * text, and tap clicks the nearest clickable ancestor of a text.
 */
package com.mm.module.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppConfig
import app.user.databinding.ActivityEarningsBinding
import app.user.databinding.ActivityExchangeBinding2
import app.user.databinding.DialogExchangeBinding
import app.user.databinding.DialogWithBinding
import app.user.databinding.WalletRechargeBinding
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.module.user.dialog.ExchangeConfirmDialog
import com.mm.module.user.dialog.WithDrawDialog
import com.mm.module.user.view.CoinRechargeActivity
import com.mm.module.user.view.EarningsActivity
import com.mm.module.user.view.ExchangeActivity
import com.mm.module.user.view.ExchangeFragment
import com.mm.module.user.view.VipCenterActivity
import com.mm.module.user.view.VipRechargeRecordActivity
import com.mm.module.user.vm.ExchangeViewModel2
import com.mm.module.user.vm.VipCenterViewModel
import com.mm.module.user.vm.VipRechargeRecordItemViewModel
import com.mm.module.user.vm.VipRechargeRecordTitleViewModel
import com.mm.module.user.vm.VipRechargeRecordViewModel
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserWalletTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * coins = 50 is the balance the recharge page shows and the exchange test adds to; dots are
     * the points, set per test.
     */
    private val me = StandInBackend.Account("300001", "13900000301").apply { nickname = "小红"; gender = 2; registered = true; coins = 50 }

    @Before
    fun signIn() {
        app.backend.accounts[me.userId] = me
        // Requests carrying this token are answered as this account.
        app.backend.sessions["token-wallet"] = me
        PreferenceUtil.putString("login_user_token", "token-wallet")
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "female" }))
    }

    /** Opens the page of a route as the app does, and returns it once created. */
    private fun <T : Activity> open(path: String, type: Class<T>, extras: Intent.() -> Unit = {}): T {
        RouterUtil.build(path).launch()
        // Takes the oldest pending started intent and removes it from the queue.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.apply(extras)
        return Robolectric.buildActivity(type, intent).setup().get().also { app.idle() }
    }

    /**
     * Robolectric lays nothing out on its own, so the list is measured and laid out at 1080×1920
     * before reading rows. childCount is the number of rows laid out, not the adapter's item
     * count.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map(::getChildAt)
    }

    /**
     * Collects text depth-first in child order; views that are neither groups nor TextViews add
     * nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** Taps the text view that shows [text]. */
    private fun View.tap(text: String) {
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(this)!!
        // Climbs to the nearest view with a click listener. Unlike the settings tap, it does not
        // idle afterwards: callers settle or idle themselves.
        while (!view.hasOnClickListeners()) view = view.parent as View
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click throttle: taps are a second apart
        view.performClick()
    }

    @Test
    fun theRechargePageShowsTheBalanceAndOrdersTheChosenComboUnpaid() {
        val page = open("/module_user/coinRecharge/activity", CoinRechargeActivity::class.java)
        val binding = page.binding as WalletRechargeBinding
        // Waits for the three combos from the backend.
        app.settle { binding.itemList.adapter?.itemCount == 3 }
        // The view bound as wechatPayButton shows the account's balance of 50.
        assertEquals("50", binding.wechatPayButton.text.toString())
        // Both pay channels show, whichever of them is chosen.
        assertEquals(View.VISIBLE, binding.alipayButton.visibility)
        assertEquals(View.VISIBLE, binding.confirmButton.visibility)

        (binding.itemList.rows()[1] as ViewGroup).getChildAt(0).performClick()
        binding.scrollLayout.performClick()
        app.settle { app.backend.orders.isNotEmpty() }
        val order = app.backend.orders.values.single()
        // The product recorded for the order must end in "=2" for the second row.
        assertTrue(app.backend.orderProducts[order.orderId]!!.endsWith("=2"))
        // Nothing completes a payment, so the order stays unpaid.
        assertFalse(order.paid)
    }

    @Test
    fun continuingToPayInTheRetentionDialogOrdersTheSameComboAgain() {
        // This time the stored login data sets first_charge_limit_activity_flg to "Y".
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply {
            user_id = me.userId; user_gender = "male"; first_charge_limit_activity.first_charge_limit_activity_flg = "Y"
        }))
        // Cleared so the later wait for it to become non-empty sees only this test's order.
        AppConfig.currentUserId = "" // the order that an earlier test started
        RouterUtil.build("/module_user/coinRecharge/activity").launch()
        // Kept as a controller so the lifecycle can be driven again below.
        val screen = Robolectric.buildActivity(CoinRechargeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val binding = screen.get().binding as WalletRechargeBinding
        app.settle { binding.itemList.adapter?.itemCount == 3 }
        (binding.itemList.rows()[1] as ViewGroup).getChildAt(0).performClick()
        binding.scrollLayout.performClick()
        // The stand-in records the order before the app has its answer: wait for the app's side too.
        app.settle { app.backend.orders.isNotEmpty() && AppConfig.currentUserId.isNotEmpty() }

        // Away to the pay channel and back: the order is unpaid, so the retention dialog shows.
        screen.pause().stop().restart().resume()
        // Read after the restart so the lookups see the resumed activity's fragments.
        val fragments = screen.get().supportFragmentManager
        // Waits until the dialog's view exists, since tap searches inside it.
        app.settle { fragments.findFragmentByTag("CancelPayFlashDialog")?.view != null }
        fragments.findFragmentByTag("CancelPayFlashDialog")!!.requireView().tap("继续支付")
        // Continuing to pay places a second order rather than reusing the first.
        app.settle { app.backend.orders.size == 2 }
        val products = app.backend.orders.values.map { app.backend.orderProducts[it.orderId]!! }
        assertTrue(products[0].endsWith("=2"))
        // Both orders carry the same product string, the second row's.
        assertEquals(products[0], products[1])
        assertTrue(app.backend.orders.values.none { it.paid })
    }

    @Test
    fun aPurchaseWithoutAChosenComboIsRefused() {
        // With no combos, nothing can be selected.
        app.backend.rechargeCombos.clear()
        val page = open("/module_user/coinRecharge/activity", CoinRechargeActivity::class.java)
        // Waits until the recharge index was requested, so the empty answer has arrived.
        app.settle { app.backend.received.contains("recharge/index") }
        (page.binding as WalletRechargeBinding).scrollLayout.performClick()
        app.idle()
        // The purchase is refused with a toast and no order is recorded.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请选择充值套餐"))
        assertTrue(app.backend.orders.isEmpty())
    }

    @Test
    fun theVipCentreSelectsTheDefaultComboAndOrdersTheOneTappedThroughTheChosenChannel() {
        val page = open("/vipCenter/activity", VipCenterActivity::class.java)
        val vm = page.vm as VipCenterViewModel
        // Waits for the three combos to bind.
        app.settle { vm.comboItems.size == 3 }
        // Shows the price of the combo selected by default.
        assertEquals("立即开通 ￥68", vm.priceText.value)

        // Selects the third combo, then the channel, then pays.
        vm.comboItems[2].clickCommand.execute()
        vm.wechatCommand.execute()
        vm.payCommand.execute()
        app.settle { app.backend.orders.isNotEmpty() }
        val order = app.backend.orders.values.single()
        // The product string ends in "=23" for the third combo.
        assertTrue(app.backend.orderProducts[order.orderId]!!.endsWith("=23"))
        // Tapping moved the selection, so only the third item is selected.
        assertEquals(listOf(false, false, true), vm.comboItems.map { it.selected.value })
        assertFalse(order.paid)
    }

    @Test
    fun theVipRecordsListEachDayUnderItsDateFromTheCentresRecordsLink() {
        // Seconds, matching the create and expire time fields.
        val now = System.currentTimeMillis() / 1000
        // Three records, two of which share a show_date, so the list should group them under two
        // date titles.
        listOf("2024-05-02", "2024-05-02", "2024-05-01").forEach {
            me.memberRecords.add(mapOf("user_member_open_log_title" to "开通3个月贵族", "user_member_open_log_remark" to "支付宝",
                "user_member_open_log_create_time" to now, "user_member_open_log_expire_time" to now + 3600, "show_date" to it))
        }
        val centre = open("/vipCenter/activity", VipCenterActivity::class.java)
        // The right-hand text in the title bar starts the records page, built next from its
        // intent.
        centre.vm.onRightTextClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val records = Robolectric.buildActivity(VipRechargeRecordActivity::class.java, intent).setup().get().vm as VipRechargeRecordViewModel
        // Five items: each date's title followed by its records (2 + 1 records plus 2 titles).
        app.settle { records.items.size == 5 }
        assertEquals(listOf("2024-05-02", "", "", "2024-05-01", ""),
            records.items.map { (it as? VipRechargeRecordTitleViewModel)?.date ?: "" })
        assertEquals(View.VISIBLE, (records.items[1] as VipRechargeRecordItemViewModel).visibility)
    }

    @Test
    fun pointsAreExchangedForCoinsOnceConfirmedAndACostlierComboIsOff() {
        // 500 points, enough for the first exchange combo but not the second.
        me.dots = 500.0
        val page = open("/module_user/earnings/activity", EarningsActivity::class.java)
        val binding = page.binding as ActivityEarningsBinding
        // The fragment tagged "exchange2" holds the coin exchange list.
        val list = (page.supportFragmentManager.findFragmentByTag("exchange2") as ExchangeFragment).viewModel as ExchangeViewModel2
        app.settle { list.items.size == 2 }
        assertTrue("500" in binding.root.texts())
        // The combo costing more than 500 points reads "积分不足".
        assertEquals(listOf("兑换", "积分不足"), list.items.map { it.actionText.value })
        // The costlier combo's action is also disabled.
        assertEquals(listOf(false), list.items.drop(1).map { it.actionEnabled.value })

        // Opens the confirmation dialog; nothing changes until it is confirmed.
        list.items[0].exchangeCommand.execute()
        app.settle { page.supportFragmentManager.findFragmentByTag("ExchangeDialog") != null }
        val confirm = page.supportFragmentManager.findFragmentByTag("ExchangeDialog") as ExchangeConfirmDialog
        (confirm.binding as DialogExchangeBinding).tvConfirm.performClick()
        // Waits for the new balance on screen: 500 − 100 = 400 points.
        app.settle { "400" in binding.root.texts() }
        assertEquals(400.0, me.dots, 0.0)
        // The coins rise from 50 to 60.
        assertEquals(60, me.coins)
    }

    @Test
    fun aWithdrawalNeedsBothCertificationsThenGoesToTheAlipayAccountEntered() {
        // 1500 points, so a 1000-point withdrawal leaves 500.
        me.dots = 1500.0
        val page = open("/module_user/earnings/activity", EarningsActivity::class.java)
        (page.binding as ActivityEarningsBinding).tabWithdraw.performClick()
        val list = (page.supportFragmentManager.findFragmentByTag("exchange1") as ExchangeFragment).viewModel as ExchangeViewModel2
        app.settle { list.items.size == 2 }

        // Without the real-person certification the user is asked to certify, and nothing opens.
        AppContext.getInstance().getAppVm().loginUser.value = LoginBean().apply { user_id = me.userId }
        list.items[0].exchangeCommand.execute()
        app.idle()
        // The refusal comes as a CommonDialog with this text.
        assertEquals("未完成真人认证，无法进行操作", (ShadowDialog.getLatestDialog() as com.mm.lib.common.dialog.CommonDialog).builder.content.toString())
        // No withdrawal details are requested while the check fails.
        assertFalse(app.backend.received.contains("exchange/withdrawInfo"))

        // Both certifications are set on the server account and on the live login user, since the
        // check reads the app-side flags.
        me.realPerson = "Y"; me.realName = "Y"
        AppContext.getInstance().getAppVm().loginUser.value = LoginBean().apply {
            user_id = me.userId; user_real_certification_flg = "Y"; user_realname_certification_flg = "Y"
        }
        list.items[0].exchangeCommand.execute()
        // Waits until the withdrawal page has been started.
        app.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val withdraw = Robolectric.buildActivity(ExchangeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val form = withdraw.binding as ActivityExchangeBinding2
        form.etName.setText("李红")
        form.etAccount.setText("hong@example.com")
        // The entered name and account go with the request once confirmed below.
        form.root.tap("确认提现")
        app.idle()
        // Submitting first opens a confirmation dialog tagged "WithDialog".
        val dialog = withdraw.supportFragmentManager.findFragmentByTag("WithDialog") as WithDrawDialog
        (dialog.binding as DialogWithBinding).tvConfirm.performClick()
        // The withdrawn points are frozen rather than paid out: 1500 − 1000 leaves 500 available
        // and 1000 frozen.
        app.settle { me.frozenDots > 0 }
        assertEquals(500.0, me.dots, 0.0)
        assertEquals(1000.0, me.frozenDots, 0.0)
        // The entered account is stored as the withdrawal account.
        assertEquals("hong@example.com", me.withdrawAccount)
    }
}
