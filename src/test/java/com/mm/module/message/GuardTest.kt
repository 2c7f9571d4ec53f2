/*
 * Robolectric tests of the guard features seen from the man's chat with the woman: the guard list
 * fragment, the dialog for an ended guard that offers renewal, and the guard records dialog.
 * Guards exist only as backend orders, which paidGuard writes directly. screen logs the man in
 * through CallTestSupport and opens ChatActivity with the woman as partner. The order of those two
 * calls matters: the renewal test seeds the guard and config before the chat opens, and the list
 * test adds the guard only after an empty list has been shown. tearDown closes the support object
 * that screen created.
 */
package com.mm.module.message

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.module.message.dialog.WatchEndDialog
import com.mm.module.message.dialog.WatchRecordsDialog
import com.mm.module.message.view.ChatActivity
import com.mm.module.message.view.WatchListFragment
import com.mm.module.message.vm.WatchLogViewModel
import com.talroza.dks.AppTestRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuardTest {
    @get:Rule
    val app = AppTestRule()

    private val man = StandInBackend.Account("310001", "13900000021").apply { nickname = "阿强"; gender = 1; registered = true }
    private val woman = StandInBackend.Account("310002", "13900000022").apply { nickname = "小美"; gender = 2; registered = true }
    /**
     * Set by screen and closed after each test. It stays null for a test that never opens the
     * screen.
     */
    private var users: CallTestSupport? = null

    @After
    fun tearDown() {
        users?.close()
    }

    /** The man logged in, on the chat screen with the woman. */
    private fun screen(): FragmentActivity {
        users = CallTestSupport(app, man, woman).also { it.login() }
        // The partner reaches the chat as Gson JSON under toUserInfo.
        val partner = UserInfo().apply { user_id = woman.userId; user_nickname = woman.nickname; user_gender = "female" }
        val intent = Intent(RuntimeEnvironment.getApplication() as Application, ChatActivity::class.java)
            .putExtra("toUserInfo", Gson().toJson(partner))
        // Idling after setup lets the chat screen's first loads run before the test inspects it.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { app.idle() }
    }

    /** A guard of the man for the woman, bought and paid (the billing stand-in pays nothing itself). */
    private fun paidGuard() {
        // Order P900 belongs to the man and is already marked paid.
        app.backend.orders["P900"] = StandInBackend.Order("P900", man.userId, paid = true)
        // The product string names the woman as the guarded user. The renewal order is later
        // compared against this same form.
        app.backend.orderProducts["P900"] = "to_user_id=${woman.userId}"
    }

    /**
     * Collects, depth first, the text of every TextView under root that is shown. Hidden labels
     * are skipped, so an empty-state text that is gone does not count.
     */
    private fun texts(root: View): List<String> = if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun guardListShowsTheGuardedUsers() {
        val activity = screen()
        // The fragment comes from the router path rather than a constructor, and the check
        // confirms which class that route gives.
        val empty = RouterUtil.build("/module_message/watchList/fragment").launch() as Fragment
        assertTrue(empty is WatchListFragment)
        // commitNow attaches the fragment synchronously, so its view exists for the checks that
        // follow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, empty).commitNow()
        app.idle()
        // With no guard, the empty label is shown and her name is not.
        assertTrue(texts(empty.requireView()).contains("暂无守护"))
        assertFalse(texts(empty.requireView()).contains("小美"))

        paidGuard()
        // A fresh instance is created after the guard is seeded and swapped in with replace, so
        // only it sits in the content view.
        val list = RouterUtil.build("/module_message/watchList/fragment").launch() as Fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, list).commitNow()
        app.settle { texts(list.requireView()).contains("小美") }
        assertFalse(texts(list.requireView()).contains("暂无守护"))
    }

    @Test
    fun anEndedGuardOffersItsRenewalWhichOrdersAGuardForHer() {
        // Prices 20 and 10 show up in the renewal dialog's texts. guard_seconds is 0, the setting
        // under which the test expects the paid guard to be over once the chat opens.
        app.backend.config.putAll(mapOf("guard_video_price" to 20, "guard_voice_price" to 10, "guard_seconds" to 0))
        paidGuard()
        val activity = screen()
        // Waits for the end dialog to be added under its tag.
        app.settle { activity.supportFragmentManager.findFragmentByTag("WatchEndDialog") != null }
        val end = activity.supportFragmentManager.findFragmentByTag("WatchEndDialog") as WatchEndDialog
        assertTrue(texts(end.requireView()).contains("您对小美的守护已完成"))
        // The end dialog's right button leads on to the combo dialog.
        end.requireView().findViewById<View>(R.id.tv_right_watch).performClick()
        // Waits until the combo dialog has a view, not merely until it has been added.
        app.settle { activity.supportFragmentManager.findFragmentByTag("WatchComboDialog")?.view != null }
        val combo = activity.supportFragmentManager.findFragmentByTag("WatchComboDialog")!!.requireView()
        assertTrue(texts(combo).containsAll(listOf("视频守护  20金币/分钟", "语音守护  10金币/分钟", "支付宝", "微信")))

        (combo as ViewGroup).getChildAt(4).performClick() // 立即守护
        app.settle { app.backend.orders.size == 2 }
        // The renewal order is the only one whose id is not P900.
        val order = app.backend.orders.values.single { it.orderId != "P900" }
        // It is the man's order, for the same guarded user as the seeded guard.
        assertEquals(man.userId to "to_user_id=${woman.userId}", order.userId to app.backend.orderProducts[order.orderId])
        assertFalse(order.paid)
    }

    @Test
    fun guardRecordsListTheGuardsOfTheUser() {
        val activity = screen()
        paidGuard()
        // Records are requested for the woman's id. The guard seeded just before is the only one.
        val dialog = WatchRecordsDialog(activity, woman.userId)
        dialog.show(activity.supportFragmentManager, "WatchRecordsDialog")
        app.settle { (dialog.viewModel as WatchLogViewModel).items.isNotEmpty() }
        assertEquals(1, (dialog.viewModel as WatchLogViewModel).items.size)
        // With a record present, the empty view is hidden.
        assertEquals(View.GONE, (dialog.viewModel as WatchLogViewModel).emptyVM.visibility.value)
    }
}
