/*
 * Walks the user module's certification pages under Robolectric against the in-test backend: the
 * certification centre and real-person photo, the camera page, avatar upload, the liveness and
 * face checks, real-name verification and the invite bind with its records. Before each test,
 * signIn registers both accounts, opens a session for the woman, sets her as the logged-in user
 * and grants the camera permission. Pages are opened by route. next() drains every intent the app
 * started until one names the wanted activity, then builds that activity from the last such
 * intent. Taps advance the clock a second first, and results are read from page view models and
 * from the backend's accounts.
 */
package com.mm.module.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user.databinding.ActivityAuthUploadBinding
import backend.StandInBackend
import com.google.gson.Gson
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.UserBean
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.module.user.view.AuthAvatarActivity
import com.mm.module.user.view.AuthCenterActivity
import com.mm.module.user.view.AuthPersonInActivity
import com.mm.module.user.view.AuthUploadActivity
import com.mm.module.user.view.CameraActivity
import com.mm.module.user.view.BindRecordActivity
import com.mm.module.user.view.FaceUploadAvatarActivity
import com.mm.module.user.view.FaceVerifyActivity
import com.mm.module.user.view.FaceVerifyAvatarActivity
import com.mm.module.user.view.PersonBindInviteActivity
import com.mm.module.user.view.RealNameActivity
import com.mm.module.user.view.RealNameResultActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mm.module.user.vm.AuthPersonInViewModel
import com.mm.module.user.vm.AvatarSelectCallback
import com.mm.module.user.vm.AvatarViewModel
import com.mm.module.user.vm.BindInviteViewModel
import com.mm.module.user.vm.BindRecordItemViewModel
import com.mm.module.user.vm.BindRecordViewModel
import com.mm.module.user.vm.CertificationViewModel
import com.mm.module.user.vm.RealNameViewModel
import com.mm.module.user.vm.UserAvatarViewModel
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserCertificationTest {
    @get:Rule
    val app = AppTestRule()

    private val me = StandInBackend.Account("300201", "13900000321").apply { nickname = "小丽"; gender = 2; registered = true }
    private val inviter = StandInBackend.Account("300202", "13900000322").apply { nickname = "邀请人"; gender = 1; registered = true }

    @Before
    fun signIn() {
        // Both accounts exist in the backend so the inviter can be searched, but only the woman
        // has a session.
        listOf(me, inviter).forEach { app.backend.accounts[it.userId] = it }
        app.backend.sessions["token-cert"] = me
        PreferenceUtil.putString("login_user_token", "token-cert")
        PreferenceUtil.putString("login_user_data", Gson().toJson(LoginBean().apply { user_id = me.userId; user_gender = "female" }))
        // The login user is set both in preferences and in the app view model.
        AppContext.getInstance().getAppVm().loginUser.value = LoginBean().apply { user_id = me.userId; user_gender = "female" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Launches the route, then returns the activity it started, with any extras applied to its
     * intent first.
     */
    private fun <T : Activity> open(path: String, type: Class<T>, extras: Intent.() -> Unit = {}): T {
        RouterUtil.build(path).launch()
        return next(type, extras)
    }

    /** The page of [type] the app started last (other screens it started, such as a picker, skipped). */
    private fun <T : Activity> next(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        val started = ArrayList<Intent>()
        // Each pass empties the queue of started intents into started, so intents seen on earlier
        // passes are kept; settle repeats until one names the wanted class.
        app.settle { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toCollection(started).any { it.component?.className == type.name } }
        // The last matching intent is used, so a page started twice is built from its newest
        // intent.
        val intent = started.last { it.component?.className == type.name }.apply(extras)
        return Robolectric.buildActivity(type, intent).setup().get().also { app.idle() }
    }

    /**
     * Depth-first search for a TextView with exactly this text; returns null when there is none.
     */
    private fun View.find(text: String): View? = if ((this as? TextView)?.text?.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    private fun Activity.tap(text: String) {
        var view = window.decorView.find(text)!!
        // Climbs from the label to the nearest view with a click listener, since the label itself
        // may have none.
        while (!view.hasOnClickListeners()) view = view.parent as View
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click throttle: taps are a second apart
        view.performClick()
        app.idle()
    }

    /** A picture as the picker hands it over: a file on the device. */
    private fun picture() = File.createTempFile("face", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path

    @Test
    fun theCertificationCentreShowsBothStatesAndARealPersonPhotoPassesOnceUploaded() {
        val centre = open("/module_user/authCenter/activity", AuthCenterActivity::class.java)
        // Waits until the centre has loaded its states before tapping.
        app.settle { centre.window.decorView.find("去认证") != null }
        centre.tap("真人认证")
        val check = next(AuthAvatarActivity::class.java).vm as UserAvatarViewModel
        // No avatar yet: the check fails and asks for another one.
        app.settle { check.buttonText.value == "请先上传头像" }
        assertEquals("更换头像", check.tipVisibility.value)

        // The photo page is opened by route with the temp file as its authUrl.
        RouterUtil.build("/module_user/personAuthIn/activity").withString("authUrl", picture()).launch()
        val photo = next(AuthPersonInActivity::class.java)
        (photo.vm as AuthPersonInViewModel).submitCommand.execute()
        // Submitting uploads the photo; the backend marks the account realPerson Y and the page
        // finishes.
        app.settle { me.realPerson == "Y" && photo.isFinishing }
        assertTrue(photo.isFinishing)
        // onResume is called on the view model by hand so the centre reloads and shows the
        // verified state.
        centre.vm.onResume()
        app.settle { centre.window.decorView.find("已认证") != null }
    }

    @Test
    fun aLongPressTakesThePhotoWithTheFrontCameraAndHandsItToTheCertificationPage() {
        // A front-facing camera is registered as camera 0 so the camera page has one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val upload = open("/module_user/personAuthUpload/activity", AuthUploadActivity::class.java)
        (upload.binding as ActivityAuthUploadBinding).uploadView.performLongClick()
        val camera = next(CameraActivity::class.java)
        camera.tap("拍照")
        val taken = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, taken.resultCode)
        // The camera's result is fed back to the upload page, which starts the photo page with the
        // taken file.
        shadowOf(upload).receiveResult(camera.intent, taken.resultCode, taken.resultIntent)
        val photo = next(AuthPersonInActivity::class.java)
        val path = (photo.vm as AuthPersonInViewModel).getAuthUrl().value!!
        // The photo is written into the camera activity's files directory.
        assertEquals(camera.filesDir, File(path).parentFile)
        assertTrue(File(path).exists())
        assertTrue(upload.isFinishing)
    }

    @Test
    fun aPickedAvatarIsUploadedAndSavedToTheProfile() {
        RouterUtil.build("/module_user/faceUploadAvatar/activity").withBoolean("isRegistered", true).launch()
        val page = next(FaceUploadAvatarActivity::class.java)
        val vm = page.vm as AvatarViewModel
        // The view is looked up by its number from the hand-written id table.
        assertEquals(View.VISIBLE, page.findViewById<View>(UserViewIds.tv_restart).visibility)
        // Submitting with no avatar chosen only shows a toast.
        page.tap("提交")
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请先选择头像"))

        // The picker callback is driven directly with one picked file; the next submit uploads it,
        // and the backend saves the avatar under its files/ path.
        AvatarSelectCallback(vm).invoke(listOf(LocalMedia().apply { path = picture() }))
        page.tap("提交")
        app.settle { me.avatar.isNotEmpty() }
        assertTrue(me.avatar.startsWith(app.backend.baseUrl + "files/"))
    }

    @Test
    fun theLivenessCheckSendsWhatTheFaceSdkReportedAndShowsTheServersVerdict() {
        RouterUtil.build("/module_user/faceVerifyAvatar/activity").withBoolean("isRegistered", true).launch()
        val page = next(FaceVerifyAvatarActivity::class.java)
        val vm = page.vm as CertificationViewModel
        page.tap("开始认证")
        // The face SDK can't run here and says so; the server turns that down and the page offers a retry.
        app.settle { vm.errorMessage.value != null }
        // The retry control shows and submit hides; the backend received the callback, yet
        // realPerson stays an empty string.
        assertEquals("人脸核验未通过，请重试", vm.errorMessage.value)
        assertEquals(View.VISIBLE, vm.retryVisibility.value)
        assertEquals(View.GONE, vm.submitVisibility.value)
        assertTrue(app.backend.received.contains("user/ydLiveCallback"))
        assertEquals("", me.realPerson)
    }

    @Test
    fun aFlaggedAccountsFaceCheckIsTurnedDownWhenTheSdkCouldNotRun() {
        // The account is flagged before the page opens; the failed check leaves the flag set.
        me.abnormal = true
        val page = open("/module_user/faceVerify/activity", FaceVerifyActivity::class.java)
        page.tap("开始验证")
        app.settle { page.window.decorView.find("人脸验证未通过，请重试") != null }
        assertTrue(me.abnormal)
    }

    @Test
    fun realNameCertificationSendsTheNameNumberAndFacePhotoAndShowsTheVerdict() {
        val page = open("/module_user/realNameAuth/activity", RealNameActivity::class.java)
        val vm = page.vm as RealNameViewModel
        vm.name.value = "李丽"
        // This number has 17 digits and is refused before any request: no face result is set.
        vm.idNumber.value = "11010519900307002"
        page.tap("开始认证")
        assertEquals(null, vm.getFaceResultCommand().value)

        vm.idNumber.value = "110105199003070021"
        page.tap("开始认证")
        // With 18 digits the request goes out and the face result becomes 1; uploading the face
        // photo then opens the result page.
        app.settle { vm.getFaceResultCommand().value == 1 }
        vm.uploadImage(picture())
        val result = next(RealNameResultActivity::class.java)
        app.settle { result.window.decorView.find("实名认证失败") != null }
        // The backend's verdict is a failure, stored as N on the account.
        assertEquals("N", me.realName)
    }

    @Test
    fun anInviteBindFindsTheInviterAndItsRequestIsListedAmongTheRecords() {
        val page = open("/module_user/inviteCodeUpload/activity", PersonBindInviteActivity::class.java)
        val vm = page.vm as BindInviteViewModel
        // Submitting before any search only shows a toast.
        page.tap("提交")
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请先查询用户"))

        vm.userIdInput.value = inviter.userId
        page.tap("查询")
        app.settle { page.window.decorView.find("邀请人") != null }
        // The searched user is the inviter, matched by user_number.
        assertEquals(inviter.userId, (vm.searchedUser.value as UserBean).user_number)
        // The proof image is given as a file the backend already serves.
        vm.imageUrl.value = app.backend.baseUrl + "files/proof.jpg"
        vm.remark.value = "朋友介绍"
        page.tap("提交")
        app.settle { me.bindRequests.isNotEmpty() }

        RouterUtil.build("/module_user/bindRecord/activity").launch()
        val records = next(BindRecordActivity::class.java).vm as BindRecordViewModel
        app.settle { records.friendItems.size == 1 }
        // The record list holds the one request with its remark and a pending state.
        assertEquals(listOf("朋友介绍" to "审核中"), records.friendItems.map { (it as BindRecordItemViewModel).remark to it.stateText })
    }
}
