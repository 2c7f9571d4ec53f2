/*
 * Runs the profile pages under Robolectric: another user's page with follow, report and block, the
 * edit page with nickname, intro and job, and the photo wall, intro video, labels and voice sign.
 * signIn registers two accounts but gives a session only to the first, so the backend answers as
 * that user and its changes show on the me object. Pages are opened by router path and built by
 * next from the started intent. tap finds a shown view by its exact text and clicks it or its
 * nearest clickable ancestor. Results from child pages are passed back by hand with receiveResult,
 * and the asserts check both the page and the account's stored fields.
 */
package com.mm.module.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.UserInfoApi
import app.user.repo.UserRepository
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.luck.picture.lib.entity.LocalMedia
import com.mm.module.user.view.EditContentActivity
import com.mm.module.user.view.LabelEditActivity
import com.mm.module.user.view.PersonPhotoActivity
import com.mm.module.user.view.RecordVoiceActivity
import com.mm.module.user.view.UploadUserVideoActivity
import com.mm.module.user.view.VideoPlayActivity
import com.mm.module.user.vm.LabelEditViewModel
import com.mm.module.user.vm.PersonPhotoViewModel
import com.mm.module.user.vm.RecordVoiceViewModel
import com.mm.module.user.vm.UploadUserVideoViewModel
import com.mm.module.user.view.EditDataActivity
import com.mm.module.user.view.OccupationActivity
import com.mm.module.user.view.ReportActivity
import com.mm.module.user.view.UserMainActivity
import com.mm.module.user.vm.EditDataViewModel
import com.mm.module.user.vm.OccupationViewModel
import com.mm.module.user.vm.UserProfileViewModel
import com.talroza.dks.AppTestRule
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    @get:Rule
    val app = AppTestRule()

    private val me = StandInBackend.Account("300201", "13900000321").apply { nickname = "小刚"; gender = 1; birth = "2000-01-01"; registered = true }
    private val other = StandInBackend.Account("300202", "13900000322").apply { nickname = "小美"; gender = 2; birth = "2001-02-02"; intro = "喜欢音乐"; registered = true }

    @Before
    fun signIn() {
        listOf(me, other).forEach { app.backend.accounts[it.userId] = it }
        // Only me gets a session, so every request is answered as that account.
        app.backend.sessions["token-profile"] = me
        PreferenceUtil.putString("login_user_token", "token-profile")
        PreferenceUtil.putString("login_user_id", me.userId)
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "male" }))
        // The in-memory login carries the id and phone, while the one in preferences carries
        // gender male.
        AppContext.getInstance().getAppVm().loginUser.value = LoginBean().apply { user_id = me.userId; user_phone = me.phone }
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /** The page of [type] the app started last (other screens it started skipped). */
    private fun <T : Activity> next(type: Class<T>): T {
        // Every pending start is consumed, so the next call sees only later ones; last throws if
        // no intent is for type.
        val intent = generateSequence { shadowOf(application).nextStartedActivity }.last { it.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get().also { app.idle() }
    }

    /**
     * A depth-first search for a shown TextView whose whole text equals text, so 关注 does not match
     * 已关注; it returns the first hit or null.
     */
    private fun View.find(text: String): View? = if ((this as? TextView)?.text?.toString() == text && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /** Taps what shows [text] (in the page or its dialog): the view itself, or the row holding it. */
    private fun Activity.tap(text: String) {
        // The page is searched first and then the latest dialog's window; !! fails the test if
        // neither shows the text.
        var view = window.decorView.find(text) ?: ShadowDialog.getLatestDialog().window!!.decorView.find(text)!!
        // Climbs to the nearest ancestor with a click listener, so a label inside a row taps the
        // row.
        while (!view.hasOnClickListeners()) view = view.parent as View
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click throttle: taps are a second apart
        view.performClick()
        app.idle()
    }

    /**
     * Opens the other account's page and waits until her nickname has loaded into the view model.
     */
    private fun openProfile(): UserMainActivity {
        RouterUtil.build("/module_user/userMain/activity").withString("userId", other.userId).launch()
        return next(UserMainActivity::class.java).also { page ->
            app.settle { (page.vm as UserProfileViewModel).userMain.value?.user_nickname == "小美" }
        }
    }

    private fun UserMainActivity.more() {
        // The same one-second step as tap, so the menu button clears the click throttle.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        findViewById<View>(R.id.ivMore).performClick()
        app.idle()
    }

    /**
     * Fetches page 1 of the recommend list as the signed-in user and checks it for the given id.
     */
    private fun homeListShows(user: StandInBackend.Account): Boolean {
        @Suppress("UNCHECKED_CAST")
        val page = app.await(UserRepository.userList(1, 18, 61, "N", "", "", "recommend") as Observable<Any>).first
        // The quoted id matches only a JSON string equal to it, not an id that merely contains
        // those digits.
        return Gson().toJson(page).contains("\"${user.userId}\"")
    }

    @Test
    fun anotherUsersPageShowsHerAndAFollowCountsForBoth() {
        val page = openProfile()
        // The intro appearing means the profile has rendered; 编辑资料 is absent because this is not
        // the user's own page.
        app.settle { page.window.decorView.find("喜欢音乐") != null }
        assertTrue(page.window.decorView.find("小美") != null)
        assertNull(page.window.decorView.find("编辑资料"))

        // Following adds her id to me.follows and raises my follow total and her fan total to 1
        // each.
        page.tap("关注")
        app.settle { page.window.decorView.find("已关注") != null }
        assertEquals(listOf(other.userId), me.follows.toList())
        assertEquals("1", app.await(UserInfoApi.getUserInfo()).first!!.list.user_follow_total)
        assertEquals("1", app.await(UserInfoApi.userById(other.userId)).first!!.list.user_fans_total)

        // Tapping the followed label unfollows, and the exact match in find then waits for plain
        // 关注 again.
        page.tap("已关注")
        app.settle { page.window.decorView.find("关注") != null }
        assertTrue(me.follows.isEmpty())
    }

    @Test
    fun aReportNeedsAReasonAndTheTextOfACustomOne() {
        val page = openProfile()
        page.more()
        page.tap("投诉")
        val report = next(ReportActivity::class.java)

        // Submitting with no reason is refused first; picking the custom reason without text is
        // refused next, and nothing is sent.
        report.tap("提交")
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast())
        report.tap("自定义编辑")
        report.tap("提交")
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast())
        assertTrue(me.reports.isEmpty())

        report.tap("辱骂攻击")
        (report.findViewById<EditText>(R.id.etContent)).setText("骂人")
        report.tap("提交")
        app.settle { report.isFinishing }
        // Reasons are joined by a comma in the order they were tapped, custom first, with the
        // typed text as report_content.
        assertEquals(mapOf("to_user_id" to other.userId, "report_type" to "自定义编辑,辱骂攻击", "report_content" to "骂人"), me.reports.single())
    }

    @Test
    fun blockingHidesHerFromTheHomeListUntilUnblocked() {
        assertTrue(homeListShows(other))
        val page = openProfile()
        page.more()
        page.tap("拉黑")
        // Blocking goes through a confirmation dialog, which tap searches when the page does not
        // show the text.
        page.tap("确定")
        app.settle { me.blocked.contains(other.userId) }
        // While she is blocked she is missing from the home list, and unblocking from the same
        // menu restores her.
        assertFalse(homeListShows(other))

        page.more()
        page.tap("取消拉黑")
        app.settle { me.blocked.isEmpty() }
        assertTrue(homeListShows(other))
    }

    /** Opens the nickname or intro editor from the edit page's [row], types [text] and saves. */
    private fun EditDataActivity.editRow(row: String, input: Int, text: String): EditContentActivity {
        // Editing happens in EditContentActivity; the editor is returned so its result can be
        // handed back to the edit page.
        tap(row)
        val editor = next(EditContentActivity::class.java)
        editor.findViewById<EditText>(input).setText(text)
        editor.tap("完成")
        return editor
    }

    @Test
    fun theNicknameAndIntroAreEditedAndShownOnTheEditPage() {
        RouterUtil.build("/module_user/editData/activity").launch()
        val edit = next(EditDataActivity::class.java)
        val vm = edit.vm as EditDataViewModel
        app.settle { vm.nickname.value == "小刚" }

        val nickname = edit.editRow("昵称", R.id.etNickname, "大刚")
        // The editor finishes only after the server has accepted the name, by which point the new
        // nickname is already on me.
        app.settle { nickname.isFinishing }
        assertEquals("大刚", me.nickname)
        // The result is passed back by hand, and the edit page then shows the new value.
        shadowOf(edit).receiveResult(Intent(edit, EditContentActivity::class.java), Activity.RESULT_OK, shadowOf(nickname).resultIntent)
        app.settle { edit.window.decorView.find("大刚") != null }

        val intro = edit.editRow("交友心声", R.id.etIntro, "喜欢旅行")
        app.settle { intro.isFinishing }
        assertEquals("喜欢旅行", me.intro)
        shadowOf(edit).receiveResult(Intent(edit, EditContentActivity::class.java), Activity.RESULT_OK, shadowOf(intro).resultIntent)
        app.settle { edit.window.decorView.find("喜欢旅行") != null }
    }

    @Test
    fun aNicknameTheServerRefusesShowsItsMessageAndIsKept() {
        RouterUtil.build("/module_user/editData/activity").launch()
        val edit = next(EditDataActivity::class.java)
        app.settle { (edit.vm as EditDataViewModel).nickname.value == "小刚" }

        // 小美 is the other account's nickname, so the server refuses it and its message is shown.
        val editor = edit.editRow("昵称", R.id.etNickname, "小美")
        app.settle { ShadowToast.getTextOfLatestToast() == "该昵称已被使用" }
        assertEquals("小刚", me.nickname)
        // A refused name leaves the stored nickname unchanged and the editor open.
        assertFalse(editor.isFinishing)
    }

    @Test
    fun aJobPickedFromItsGroupIsSavedToTheProfile() {
        RouterUtil.build("/module_user/editData/activity").launch()
        val edit = next(EditDataActivity::class.java)
        edit.tap("职业")
        val picker = next(OccupationActivity::class.java)
        // Four job groups load; picking 教育 shows its jobs, and picking one finishes the picker at
        // once.
        app.settle { (picker.vm as OccupationViewModel).getOccupationItems().size == 4 }
        picker.tap("教育")
        app.settle { picker.window.decorView.find("教师") != null }
        picker.tap("教师")
        assertTrue(picker.isFinishing)

        shadowOf(edit).receiveResult(Intent(edit, OccupationActivity::class.java), Activity.RESULT_OK, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the labels refresh waits 200 ms
        app.settle { me.profession == "教师" }
        app.settle { edit.window.decorView.find("教师") != null }
    }

    /** A file as the picker hands it over. */
    private fun picked(suffix: String) = listOf(LocalMedia().apply { path = File.createTempFile("pick", suffix).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path })

    @Test
    fun picturesPickedGoUpOnThePhotoWallAndOneComesOff() {
        RouterUtil.build("/module_user/personPhoto/activity").launch()
        val page = next(PersonPhotoActivity::class.java)
        val vm = page.vm as PersonPhotoViewModel
        // 0/9 means no photos out of at most nine.
        app.settle { vm.countText.value == "0/9" }

        // Two picks are handed over together, and each stored photo becomes an http address.
        vm.onPicked(picked(".jpg") + picked(".jpg"))
        app.settle { vm.items.size == 2 && me.photos.size == 2 }
        assertEquals(2, me.photos.size)
        assertTrue(me.photos.all { it.startsWith("http://") })
        assertEquals("2/9", vm.countText.value)

        page.tap("删除")
        app.settle { me.photos.size == 1 && vm.items.size == 1 }
        // The remaining row matches the server's list, in the same order.
        assertEquals(me.photos.toList(), vm.items.map { it.photo.photo_wall_images })
    }

    @Test
    fun anIntroVideoIsUploadedPlayedAndDeleted() {
        RouterUtil.build("/UploadUserVideo/activity").launch()
        val page = next(UploadUserVideoActivity::class.java)
        val vm = page.vm as UploadUserVideoViewModel
        app.settle { page.window.decorView.find("还没有视频介绍") != null }

        // Uploading the picked video stores its address on the account and switches the page's
        // text.
        vm.onPicked(picked(".mp4"))
        app.settle { page.window.decorView.find("已上传视频介绍") != null && me.video.isNotEmpty() }
        assertTrue(me.video.isNotEmpty())

        page.tap("播放视频")
        // Playing starts VideoPlayActivity with the stored address as its url extra.
        val play = shadowOf(application).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        assertEquals(me.video, play.getStringExtra("url"))

        // Deleting asks for confirmation first.
        page.tap("删除视频")
        page.tap("确定")
        app.settle { me.video.isEmpty() && page.window.decorView.find("还没有视频介绍") != null }
    }

    @Test
    fun labelsChosenInThePickerShowOnTheProfileUpToTheMost() {
        RouterUtil.build("/labelSelect/activity").withString("category", "label").launch()
        val picker = next(LabelEditActivity::class.java)
        val vm = picker.vm as LabelEditViewModel
        // Six labels load for the label category.
        app.settle { vm.items.size == 6 }
        listOf("阳光", "温柔", "幽默", "靠谱", "文艺").forEach { picker.tap(it) }
        // A sixth pick is refused with a toast, and tapping a chosen label deselects it, leaving 4
        // of 5.
        picker.tap("运动")
        assertEquals("最多选择5个标签数", ShadowToast.getTextOfLatestToast())
        picker.tap("温柔")
        assertEquals("已选4/5", vm.countText.value)

        picker.tap("保存")
        app.settle { picker.isFinishing }
        // The labels are saved in pick order, with the deselected one gone.
        assertEquals(listOf("阳光", "幽默", "靠谱", "文艺"), me.labels["label"])

        RouterUtil.build("/module_user/userMain/activity").withString("userId", me.userId).launch()
        val own = next(UserMainActivity::class.java).vm as UserProfileViewModel
        app.settle { own.labelItems.size == 4 }
    }

    @Test
    fun aVoiceSignOfThreeSecondsOrMoreIsUploadedToTheProfile() {
        RouterUtil.build("/module_user/recordVoice/activity").launch()
        val page = next(RecordVoiceActivity::class.java)
        val vm = page.vm as RecordVoiceViewModel
        // Worked example: tap advances the clock one second before clicking, so this take lasts
        // about one second and 完成 is refused under the 3-second minimum.
        page.tap("点击录制")
        page.tap("点击结束")
        page.tap("完成")
        assertEquals("录制时间不能少于3秒", ShadowToast.getTextOfLatestToast())

        // Re-recording starts a new take; the 4-second advance plus the one second tap adds before
        // 点击结束 gives the 5 seconds stored as voiceDuration.
        page.tap("重新录制")
        vm.file!!.writeBytes(byteArrayOf(1, 2, 3)) // what the recorder wrote
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
        page.tap("点击结束")
        page.tap("完成")
        app.settle { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(me.voice.startsWith("http://"))
        assertEquals(5, me.voiceDuration)
    }
}
