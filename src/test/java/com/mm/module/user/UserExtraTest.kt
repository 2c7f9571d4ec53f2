/*
 * Runs the user module's extra pages end to end under Robolectric: greetings, the task centre,
 * levels, call prices, follow lists, visitors, bills and own posts. signIn registers two accounts
 * with the rule's backend and writes the first one's token, id and login where the client reads
 * them, so requests are answered as that account unless a test swaps the token. Each test opens a
 * page by router path or through the mine tab's commands, and next builds the activity from the
 * intent the app started. The asserts then read the page's view model or texts, and the account's
 * server records from UserExtraRoutes.extra.
 */
package com.mm.module.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import api.ApiHolder
import app.api.CustomSayRepository
import app.api.UserInfoApi
import app.settings.AppConfig
import backend.MovingRoutes
import backend.StandInBackend
import backend.UserExtraRoutes
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.AppContext
import com.mm.lib.common.dialog.CommonDialog
import com.mm.lib.common.utils.toObservable
import com.mm.module.user.dialog.SetGreetTextDialog
import com.mm.module.user.R
import com.mm.module.user.view.BillActivity
import com.mm.module.user.view.BillFragment
import com.mm.module.user.view.CostSetActivity
import com.mm.module.user.view.FriendActivity
import com.mm.module.user.view.FriendTabFragment
import com.mm.module.user.view.LevelActivity
import com.mm.module.user.view.LevelExplainActivity
import com.mm.module.user.view.LevelListFragment
import com.mm.module.user.view.MyMovingActivity
import com.mm.module.user.view.RecordVoiceActivity
import com.mm.module.user.view.SetGreetActivity
import com.mm.module.user.view.TaskCenterActivity
import com.mm.module.user.view.WhoSeeActivity
import com.mm.module.user.vm.BillFragmentViewModel
import com.mm.module.user.vm.CallPriceViewModel
import com.mm.module.user.vm.FriendTabViewModel
import com.mm.module.user.vm.GreetOptionViewModel
import com.mm.module.user.vm.GreetViewModel
import com.mm.module.user.vm.LevelExplainViewModel
import com.mm.module.user.vm.LevelListViewModel
import com.mm.module.user.vm.RecordVoiceViewModel
import com.mm.module.user.vm.SetGreetTextViewModel
import com.mm.module.user.vm.TaskCenterViewModel
import com.mm.module.user.vm.UserHomeViewModel
import com.mm.module.user.vm.VoiceGreetViewModel
import com.mm.module.user.vm.WhoSeeListViewModel
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

import java.time.Duration
@RunWith(RobolectricTestRunner::class)
class UserExtraTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * The signed-in account; gender 2 and realPerson "Y" agree with the female, certified login
     * written in signIn.
     */
    private val me = StandInBackend.Account("300301", "13900000331").apply { nickname = "小丽"; gender = 2; birth = "2000-01-01"; registered = true; realPerson = "Y" }
    private val other = StandInBackend.Account("300302", "13900000332").apply { nickname = "阿强"; gender = 1; birth = "1995-05-05"; registered = true }

    @Before
    fun signIn() {
        // The same Account objects are put into the backend, so follows and other server-side
        // changes can be read straight from me and other.
        listOf(me, other).forEach { app.backend.accounts[it.userId] = it }
        // Each token maps to one account, and whichever token sits under login_user_token decides
        // whose requests the backend answers; the visitor test relies on this.
        app.backend.sessions["token-extra"] = me
        app.backend.sessions["token-other"] = other
        PreferenceUtil.putString("login_user_token", "token-extra")
        PreferenceUtil.putString("login_user_id", me.userId)
        // The login as the client caches it; the sex value 2 written after it matches user_gender
        // female here.
        val login = LoginBean().apply { user_id = me.userId; user_gender = "female"; user_real_certification_flg = "Y" }
        PreferenceUtil.putString("login_user_data", Gson().toJson(login))
        PreferenceUtil.putInt("login_user_sex", 2)
        // The app view model's live login is set too, so code reading it in memory sees the same
        // user as code reading preferences.
        AppContext.getInstance().getAppVm().loginUser.value = login
    }

    /** The page of [type] the app started last, set up. */
    private fun <T : Activity> next(type: Class<T>): T {
        // generateSequence pops started intents until the queue returns null, so every pending
        // start is consumed and a later call sees only newer ones; last keeps the newest intent
        // for type and throws if none matched.
        val intent: Intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .last { it.component?.className == type.name }
        // setup drives create, start and resume, and idle then runs the work the page posted while
        // starting.
        return Robolectric.buildActivity(type, intent).setup().get().also { app.idle() }
    }

    private fun <T : Activity> open(path: String, type: Class<T>): T {
        RouterUtil.build(path).launch()
        return next(type)
    }

    /** The mine tab's view model, as the tab's counters and entries run it. */
    private fun mineTab() = UserHomeViewModel()

    /**
     * Collects this view's text and then, depth first, the text of every descendant; EditText
     * counts as a TextView, and hidden views are included.
     */
    private fun View.texts(): List<String> = ((this as? TextView)?.text?.toString()?.let { listOf(it) } ?: emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())

    /**
     * A substring match, so a longer line that contains text also counts.
     */
    private fun Activity.shows(text: String) = window.decorView.texts().any { it.contains(text) }

    @Test
    fun aTextGreetingAddedOnTheGreetingPageIsTheOneTheAccostOffers() {
        val page = open("/module_user/setGreet/activity", SetGreetActivity::class.java)
        val greet = page.vm as GreetViewModel
        // The empty view showing means the first load finished with no greetings.
        app.settle { greet.emptyVisibility.value == View.VISIBLE }

        greet.addCommand.execute()
        // Idle lets the transaction that adds the dialog commit before the dialog is looked up by
        // tag.
        app.idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("SetGreetTextDialog") as SetGreetTextDialog
        (dialog.viewModel as SetGreetTextViewModel).run { updateText("你好呀，认识一下"); confirmCommand.execute() }
        // Waits for both sides: the page's row and the greeting stored on the server.
        app.settle { greet.items.isNotEmpty() && UserExtraRoutes.extra(me).greets.isNotEmpty() }
        assertEquals("你好呀，认识一下", (greet.items[0] as GreetOptionViewModel).text)
        assertTrue(ShadowToast.showedToast("保存成功，请等待审核"))

        // What the accost reads: the profile's greeting lists, and the greeting it sends.
        val (profile, _) = app.await(ApiHolder.instance.fetchUserInfo())
        assertEquals(1, profile!!.message_list.size)
        // An empty request body; toObservable turns the call into something await can run.
        val (say, _) = app.await(CustomSayRepository.api.getUserCustomSay(IBaseHttpService.mapToRequestBody(HashMap<String, Any>())).toObservable())
        assertEquals("你好呀，认识一下", say!!.data!!.custom_say_msg)

        // Reloaded, the row is the server's; tapping it offers to delete it, and confirming does.
        greet.loadItems(1)
        // A positive index marks the row as one rebuilt from the server rather than the row added
        // locally.
        app.settle { ((greet.items.firstOrNull() as? GreetOptionViewModel)?.index ?: 0) > 0 }
        (greet.items[0] as GreetOptionViewModel).clickCommand.execute()
        (ShadowDialog.getLatestDialog() as CommonDialog).onConfirm()
        // Deleting empties the page list and the server record, and brings the empty view back.
        app.settle { greet.items.isEmpty() }
        assertTrue(UserExtraRoutes.extra(me).greets.isEmpty())
        assertEquals(View.VISIBLE, greet.emptyVisibility.value)
    }

    @Test
    fun aVoiceGreetingRecordedOnTheGreetingPageIsAddedItsRemarkSavedAndThePageTurnsWithItsList() {
        // Started inline rather than through open, because the controller is needed later for
        // receiveResult and recreate.
        RouterUtil.build("/module_user/setGreet/activity").launch()
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .last { it.component?.className == SetGreetActivity::class.java.name }
        val controller = Robolectric.buildActivity(SetGreetActivity::class.java, intent).setup()
        val greet = controller.get().vm as GreetViewModel
        // Type 2 switches the page to voice greetings, so addCommand starts the recorder instead
        // of the text dialog.
        greet.selectType(2)
        app.idle()
        greet.addCommand.execute()
        // The recorder's intent comes from the greeting page's own shadow, since that page started
        // it for a result.
        val recording = Robolectric.buildActivity(RecordVoiceActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        val recorder = recording.get()
        (recorder.vm as RecordVoiceViewModel).run {
            // The first execute starts a take and creates file, the 4-second advance clears the
            // 3-second minimum, the second execute stops it, and doneCommand returns it.
            recordCommand.execute()
            file!!.writeBytes(byteArrayOf(1, 2, 3)) // what the recorder wrote
            ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
            recordCommand.execute()
            doneCommand.execute()
        }
        app.settle { recorder.isFinishing }
        val result = shadowOf(recorder).resultIntent
        // The recorder is torn down before its result reaches the page, in the order a real return
        // would follow.
        recording.pause().stop().destroy()
        // Handing the result to the page is what uploads the file and adds the greeting.
        shadowOf(controller.get()).receiveResult(Intent(recorder, RecordVoiceActivity::class.java), Activity.RESULT_OK, result)
        app.settle { UserExtraRoutes.extra(me).greets.isNotEmpty() && greet.items.isNotEmpty() }
        // single fails unless exactly one greeting is stored, and its content is the uploaded
        // file's http address.
        assertTrue((UserExtraRoutes.extra(me).greets.single()["content"] as String).startsWith("http://"))

        // Reloaded, the row is the server's: its remark is saved and shown.
        greet.loadItems(2)
        // A positive userId marks a row rebuilt from the server's data.
        app.settle { ((greet.items.firstOrNull() as? VoiceGreetViewModel)?.userId ?: 0) > 0 }
        val voice = greet.items[0] as VoiceGreetViewModel
        // remarkCommand opens the remark editor inside the page, which is filled and saved through
        // its real views.
        voice.remarkCommand.execute()
        app.idle()
        controller.get().findViewById<EditText>(R.id.etRemark).setText("早安问候")
        controller.get().findViewById<View>(R.id.tvSave).performClick()
        app.settle { voice.remarkText.value == "早安问候" }
        assertEquals("早安问候", UserExtraRoutes.extra(me).greets.single()["remark"])
        assertNull(controller.get().findViewById<View>(R.id.etRemark))

        // Turned, the page is built again on the same list.
        controller.recreate()
        app.idle()
        assertEquals(greet, controller.get().vm)
        assertEquals(voice, greet.items.single())
    }

    @Test
    fun aGreetingListAtItsLimitTakesNoMore() {
        // Ten greetings, 招呼0 to 招呼9, stored straight through the repository to reach the limit.
        repeat(10) { app.await(CustomSayRepository.addGreet("招呼$it", "message")) }
        val page = open("/module_user/setGreet/activity", SetGreetActivity::class.java)
        val greet = page.vm as GreetViewModel
        app.settle { greet.items.size == 10 }

        // At ten the page refuses before opening the text dialog, so no SetGreetTextDialog is ever
        // added.
        greet.addCommand.execute()
        app.idle()
        assertTrue(ShadowToast.showedToast("最多可添加10条招呼语哦"))
        assertNull(page.supportFragmentManager.findFragmentByTag("SetGreetTextDialog"))
        // The server refuses an eleventh as well.
        val (_, error) = app.await(CustomSayRepository.addGreet("第十一条", "message"))
        assertEquals("最多可添加10条招呼语哦", error!!.message)
        assertEquals(10, UserExtraRoutes.extra(me).greets.size)
    }

    @Test
    fun theTaskEntriesOpenTheTaskCentreWithTheAccountsTasks() {
        // Entry 3 of the mine tab's menu opens the task centre.
        mineTab().menuCommand.execute(3)
        val centre = next(TaskCenterActivity::class.java)
        val tasks = centre.vm as TaskCenterViewModel
        app.settle { tasks.items.size == 3 }
        assertEquals(listOf("每日签到", "上传头像", "完善资料"), tasks.items.map { it.taskContent.task_name })
        assertEquals("0/1", tasks.items[0].progressText.value)
        assertTrue(centre.shows("去完成"))

        // Signed in today: the task centre shows the daily task done when it comes back.
        app.await(UserInfoApi.signIn())
        centre.vm.onResume()
        app.settle { tasks.items[0].progressText.value == "1/1" && centre.shows("已完成") }
        assertTrue(centre.shows("已完成"))
    }

    @Test
    fun theLevelPageShowsTheWealthLevelFromTheCoinsSpentAndExplainsIt() {
        // Records a coin spend of 150 for the account; the wealth level is computed from coins
        // spent.
        UserExtraRoutes.extra(me).coinLog.add(mapOf("log_title" to "私信消息", "log_num" to "-150", "create_time" to 1L))
        val page = open("/module_user/richCharmLevel/activity", LevelActivity::class.java)
        val tab = page.supportFragmentManager.fragments.filterIsInstance<LevelListFragment>().first()
        val level = tab.viewModel as LevelListViewModel
        // Worked example: Lv.1 starts at 100, so 150 spent is Lv.1, and with the next level at 500
        // the gap is 500 - 150 = 350.
        app.settle { level.levelText.value == "财富等级 Lv.1" }
        assertEquals("当前150，距下一级还差350", level.progressText.value)
        // items[1] is the Lv.1 row, marked as current.
        assertEquals("Lv.1（当前）", level.items[1].levelText)

        level.explainCommand.execute()
        val explain = next(LevelExplainActivity::class.java).vm as LevelExplainViewModel
        app.settle { explain.levelsText.value!!.isNotEmpty() }
        assertEquals("财富等级说明", explain.title.value)
        assertTrue(explain.levelsText.value!!.startsWith("Lv.0：0\nLv.1：100"))
    }

    @Test
    fun pricesShowTheUsersOwnAndAPriceAboveTheCharmLevelIsRefused() {
        val page = open("/module_user/costSet/activity", CostSetActivity::class.java)
        val prices = page.vm as CallPriceViewModel
        app.settle { prices.voicePriceText.value!!.isNotEmpty() }
        // The first price shown is the user's own current voice price, 30.
        assertTrue(prices.voicePriceText.value!!.startsWith("30"))

        // selectType picks which price savePrice sends, so it must be set first.
        prices.selectType = "voice"
        prices.savePrice("13") // 80 a minute: charm level 4 needed
        app.idle()
        // The stored voice setting stays at 11 because charm level 4 is not reached, so the save
        // is refused.
        assertEquals(11, UserExtraRoutes.extra(me).prices["voice"])
        prices.savePrice("12") // 50 a minute: level 2
        app.idle()
        // Still 11, because level 2 is not reached either.
        assertEquals(11, UserExtraRoutes.extra(me).prices["voice"])

        // 600 points of income raise the charm level enough for the 50-a-minute price, which then
        // saves.
        UserExtraRoutes.extra(me).dotLog.add(mapOf("log_title" to "通话", "log_num" to "+600", "create_time" to 1L))
        prices.savePrice("12")
        app.settle { prices.voicePriceText.value!!.startsWith("50") }
        assertTrue(ShadowToast.showedToast("设置成功"))
    }

    @Test
    fun theFollowCountersOpenTheFollowFriendAndFanLists() {
        // A mutual follow, so the other account is both followed and a fan.
        me.follows.add(other.userId)
        other.follows.add(me.userId)
        // Counter 0 lands on tab 1 of the friend page, as the asserts below check.
        mineTab().friendCommand.execute(0)
        val page = next(FriendActivity::class.java)
        val tab = page.supportFragmentManager.fragments.filterIsInstance<FriendTabFragment>().first()
        val list = tab.viewModel as FriendTabViewModel
        app.settle { list.items.isNotEmpty() }
        assertEquals(1, list.tab)
        assertEquals("阿强", list.items[0].nickname)
        assertEquals("已关注", list.items[0].followText.value)

        // Toggling a followed row unfollows on the server and flips the row's label.
        list.toggleFollow(list.items[0])
        app.settle { list.items[0].followText.value == "关注" }
        assertTrue(me.follows.isEmpty())
    }

    @Test
    fun whoSawMeListsTheVisitorsOfTheProfile() {
        // The visit is made as the other account by swapping the token, and the token is then
        // restored so the visitor list is read as me.
        PreferenceUtil.putString("login_user_token", "token-other")
        app.await(UserInfoApi.userById(me.userId))
        PreferenceUtil.putString("login_user_token", "token-extra")
        mineTab().menuCommand.execute(1)
        val visitors = next(WhoSeeActivity::class.java).vm as WhoSeeListViewModel
        app.settle { visitors.allItems.isNotEmpty() }
        assertEquals(other.userId, visitors.allItems[0].whoSeeBean.user_id)
        // One profile fetch counts as one view.
        assertEquals("看过1次", visitors.allItems[0].viewCountText)
    }

    @Test
    fun theBillsListWhatChangedTheCoinsAndThePoints() {
        // Signing in first leaves a coin entry for the bill to list.
        app.await(UserInfoApi.signIn())
        RouterUtil.build("/module_user/bill/activity").withInt("type", 1).launch()
        val coins = next(BillActivity::class.java)
        val list = coins.supportFragmentManager.fragments.filterIsInstance<BillFragment>().first().viewModel as BillFragmentViewModel
        app.settle { list.items.isNotEmpty() }
        assertEquals("签到奖励", list.items[0].titleText)
        assertEquals("+10", list.items[0].numText)
        // The coin bill's title is the configured coin name followed by the bill suffix.
        assertEquals(AppConfig.coinName + "账单", coins.vm.title.value)
    }

    @Test
    fun myPostsShowTheSignedInUsersOwnPosts() {
        // One post by each account; only the signed-in user's post may appear.
        app.backend.posts.add(MovingRoutes.Post("9001", me, "今天的晚霞", "", ""))
        app.backend.posts.add(MovingRoutes.Post("9002", other, "别人的动态", "", ""))
        mineTab().menuCommand.execute(2)
        val page = next(MyMovingActivity::class.java)
        app.settle { page.shows("今天的晚霞") }
        assertTrue(page.shows("今天的晚霞"))
        assertTrue(!page.shows("别人的动态"))
        // The post list is hosted as a fragment in the fl_contain container.
        assertNotNull(page.supportFragmentManager.findFragmentById(UserViewIds.fl_contain))
    }
}
