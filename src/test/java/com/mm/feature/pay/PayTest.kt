/*
 * Runs the payment flows in a Robolectric MainActivity against the StandInBackend of AppTestRule,
 * signed in as a male account through the token-pay session. Each test starts a flow through
 * IPayProvider or IUserProvider and waits with app.settle on the condition it needs. It then
 * checks the orders and products the backend recorded, the pay page or ACTION_VIEW link that
 * opened, and the AppConfig flags. The first test also checks the PayEvent posted when an
 * AppStatusEvent brings the app back to the foreground.
 */
package com.mm.feature.pay

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppConfig
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.event.AppStatusEvent
import com.mm.common.data.event.PayEvent
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IPayProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.feature.pay.databinding.DialogPayTypeBinding
import com.mm.feature.pay.dialog.ComboRechargeDialog
import com.mm.feature.pay.dialog.PayTypeDialog
import com.mm.feature.pay.dialog.RechargeConfirmDialog
import com.mm.feature.pay.vm.ComboRechargeViewModel
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import databinding.DialogRechrageConfirmBinding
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * The provider is looked up through RouterUtil on each use.
     */
    private val pay: IPayProvider get() = RouterUtil.load(IPayProvider::class.java)
    private val me = StandInBackend.Account("100020", "13800000020").apply { gender = 1 }
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // Both flags are reset before each test. The tests expect sessionFlag to turn true while a
        // payment result is awaited, and currentUserId to end up holding the order id.
        AppConfig.sessionFlag = false
        AppConfig.currentUserId = ""
        // The backend maps the token token-pay to this account, and the same token is stored for
        // requests. The refusal test clears it so the backend rejects the order.
        app.backend.sessions["token-pay"] = me
        PreferenceUtil.putString("login_user_token", "token-pay")
        // The saved login data gives the app the account's user id and a male gender before
        // MainActivity starts.
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.idle()
    }

    /**
     * Drains every started activity and keeps the data of the last ACTION_VIEW one.
     * nextStartedActivity returns null once the queue is empty, which ends the sequence. Each call
     * consumes what it reads, so a later call only sees activities started after it.
     */
    private fun startedLink(): Uri? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .lastOrNull { it.action == Intent.ACTION_VIEW }?.data

    /**
     * The pay page is the view of the WebViewFragment tagged WebViewLauncher; this returns null
     * while no such fragment is shown.
     */
    private fun payPage(): WebView? = (main.supportFragmentManager.findFragmentByTag("WebViewLauncher") as WebViewFragment?)?.view as WebView?

    @Test
    fun theTopUpSheetOrdersTheChosenComboUnpaidAndTheAppChecksItOnItsReturn() {
        RouterUtil.load<IUserProvider>(IUserProvider::class.java).showRechargeDialog(0, false, false)
        app.settle { (main.supportFragmentManager.findFragmentByTag("ComboRechargeDialog") as ComboRechargeDialog?)?.isVisible == true }
        val sheet = main.supportFragmentManager.findFragmentByTag("ComboRechargeDialog") as ComboRechargeDialog
        val rows = (sheet.viewModel as ComboRechargeViewModel).items
        // The sheet's rows fill in asynchronously, so the test waits for all three before checking
        // the adapter.
        app.settle { rows.size == 3 }
        assertEquals(3, ((sheet.binding.root as ViewGroup).getChildAt(0) as RecyclerView).adapter!!.itemCount)
        assertEquals("60金币  ￥6", rows[0].text)
        // The activity reports isEnabled false while the sheet is up, and true once the pay type
        // dialog has replaced it.
        assertFalse(main.isEnabled)

        // Picking the first row, the 6-yuan combo with id 1, is what opens the pay type dialog.
        rows[0].clickCommand.execute()
        app.settle { main.supportFragmentManager.findFragmentByTag("PayTypeDialog") != null }
        assertTrue(main.isEnabled)
        val payType = main.supportFragmentManager.findFragmentByTag("PayTypeDialog") as PayTypeDialog
        (payType.binding as DialogPayTypeBinding).tvAliPay.performClick()
        // Choosing Alipay places the order; sessionFlag turning true means the app is now waiting
        // for the result.
        app.settle { AppConfig.sessionFlag }

        // One order, the combo's, unpaid; the Alipay link opened and the app waits for its result.
        val order = app.backend.orders.values.single()
        assertEquals("user_recharge_combo_id=1", app.backend.orderProducts[order.orderId])
        assertEquals(me.userId, order.userId)
        assertFalse(order.paid)
        // currentUserId ends up holding the order id, not a user id.
        assertEquals(order.orderId, AppConfig.currentUserId)
        assertEquals("alipays", startedLink()!!.scheme)

        // Back in the app: the billing stand-in never pays, so no payment is announced.
        val results = ArrayList<PayEvent>()
        // The subscription must exist before the foreground event is posted, or a PayEvent would
        // be missed.
        EventBus.getDefault().toObservable(PayEvent::class.java).subscribe { results.add(it) }
        EventBus.getDefault().post(AppStatusEvent("foreground_status"))
        // Coming to the foreground makes the app ask checkOrderPayStatus. idle lets that reply be
        // handled, and since the order is unpaid no event is posted and the app keeps waiting.
        app.settle { app.backend.received.contains("recharge/checkOrderPayStatus") }
        app.idle()
        assertTrue(results.isEmpty())
        assertTrue(AppConfig.sessionFlag)

        order.paid = true // the test alone marks it paid
        EventBus.getDefault().post(AppStatusEvent("foreground_status"))
        app.settle { results.isNotEmpty() }
        // Once the order is paid, the next foreground check posts one PayEvent with payResult 1
        // and stops waiting.
        assertEquals(listOf(1), results.map { it.payResult })
        assertFalse(AppConfig.sessionFlag)
    }

    @Test
    fun anAlipayComboOpensItsPayPageAndAnUnpaidRepeatIsOrderedOnlyOnceConfirmed() {
        // Combo 2 paid through Alipay creates an order for recharge_combo_id=2 and loads its pay
        // page in the web view.
        pay.loadPayWebPage(main, "ali_pay_type", 2, 1, 1, "30")
        app.settle { payPage() != null }
        val first = app.backend.orders.values.single()
        assertEquals("recharge_combo_id=2", app.backend.orderProducts[first.orderId])
        // The page address is the backend base URL plus pay/page?orderId= and the new order's id.
        assertEquals("${app.backend.baseUrl}pay/page?orderId=${first.orderId}", shadowOf(payPage()).lastLoadedUrl)

        // Asking again for the same combo while the first order is unpaid shows a confirmation
        // first, and no second order exists yet.
        pay.loadPayWebPage(main, "ali_pay_type", 2, 1, 1, "30")
        app.settle { main.supportFragmentManager.findFragmentByTag("RechargeConfirmDialog") != null }
        val confirm = main.supportFragmentManager.findFragmentByTag("RechargeConfirmDialog") as RechargeConfirmDialog
        val binding = confirm.binding as DialogRechrageConfirmBinding
        assertEquals("您有一笔相同套餐的订单尚未支付，确定再次下单吗？", binding.tvRechargeConfirmContent.text.toString())
        assertEquals(1, app.backend.orders.size)

        // Confirming places the second order, and the web view then loads that order's page.
        binding.tvRechargeConfirmConfirm.performClick()
        app.settle { app.backend.orders.size == 2 }
        // An identity comparison picks the order that is not the first one.
        val second = app.backend.orders.values.single { it !== first }
        app.settle { shadowOf(payPage()).lastLoadedUrl?.endsWith(second.orderId) == true }
        assertEquals("${app.backend.baseUrl}pay/page?orderId=${second.orderId}", shadowOf(payPage()).lastLoadedUrl)
        assertTrue(app.backend.orders.values.none { it.paid })
    }

    @Test
    fun thePayPageHandsOnlyPayerAppLinksToTheSystem() {
        pay.loadPayWebPage(main, "ali_pay_type", 3, 1, 1, "98")
        app.settle { payPage() != null }
        val page = payPage()!!
        val client = shadowOf(page).webViewClient
        // An https address stays inside the web view (false). An alipays link is handed to the
        // system (true) and starts an ACTION_VIEW activity.
        assertFalse(client.shouldOverrideUrlLoading(page, request("https://pay.example/next")))
        assertTrue(client.shouldOverrideUrlLoading(page, request("alipays://platformapi/startapp?appId=20000067")))
        assertEquals("alipays", startedLink()!!.scheme)
    }

    /**
     * A minimal main-frame GET request with the given address, enough for
     * shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aVipComboThroughAlipayOpensTheMemberOrdersPayPage() {
        // A VIP combo is ordered as member_combo_id with its id, 7 here, and opens the same pay
        // page form.
        pay.loadRechargePage(main, "ali_pay_type", 7, 1, 1, "")
        app.settle { payPage() != null }
        val order = app.backend.orders.values.single()
        assertEquals("member_combo_id=7", app.backend.orderProducts[order.orderId])
        assertEquals("${app.backend.baseUrl}pay/page?orderId=${order.orderId}", shadowOf(payPage()).lastLoadedUrl)
    }

    @Test
    fun aWechatGuardOrderIsRecordedButWithoutWechatTheUserIsToldToInstallIt() {
        // The guard order for user 200 is recorded and stays unpaid; since the WeChat client is
        // not installed in the test, only the toast follows.
        pay.loadRechargeCenter(main, "wechat_pay_type", "200", "1", 1, 1)
        app.settle { ShadowToast.getTextOfLatestToast() == "请先安装微信客户端" }
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        val order = app.backend.orders.values.single()
        assertEquals("to_user_id=200", app.backend.orderProducts[order.orderId])
        assertFalse(order.paid)
    }

    @Test
    fun anOrderTheServerRefusesIsShownAndNothingOpens() {
        // An empty token makes the backend refuse the order: its message is shown as a toast, no
        // order is recorded and no pay page opens.
        PreferenceUtil.putString("login_user_token", "")
        pay.loadPayWebPage(main, "ali_pay_type", 2, 1, 1, "30")
        app.settle { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(app.backend.orders.isEmpty())
        assertEquals(null, payPage())
    }
}
