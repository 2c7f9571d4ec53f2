/*
 * Tests the post editor PublishMovingActivity: publishing with a picture, refusing to publish
 * without one and saving a draft on the way out, a video replacing the pictures, and editing an
 * existing post from its detail screen. Media go in through vm.addMedia as LocalMedia built from
 * files written to the cache directory. The view model's items list then holds the media rows
 * followed by an add button. Checks settle on the backend's post records and on the editor
 * finishing.
 */
package com.mm.module.moving

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.common.IdRes
import com.mm.lib.common.dialog.CommonDialog
import com.mm.module.moving.view.PublishMovingActivity
import com.mm.module.moving.vm.AddButtonVm
import com.mm.module.moving.vm.MediaItemVm
import com.mm.module.moving.vm.VideoItemVm
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PublishMovingTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Each call builds a new editor. Passing the intent started from a detail screen opens the
     * editor on that post.
     */
    private fun open(intent: Intent = Intent()): PublishMovingActivity =
        Robolectric.buildActivity(PublishMovingActivity::class.java, intent).setup().get()

    /** A file as the picker hands it on. */
    private fun picked(name: String, mimeType: String): LocalMedia {
        // Three bytes are written so the file exists and is not empty when it is uploaded.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        return LocalMedia.generateLocalMedia(file.path, mimeType)
    }

    private fun PublishMovingActivity.type(text: String) = v<EditText>(R.id.moving_content).setText(text)

    @Test
    fun aPostWithAPictureIsUploadedAndPublishedForReview() {
        val me = app.account("阿明", 1)
        app.login(me)
        val editor = open()
        editor.type("周末爬山")
        // The counter shows typed characters out of 250, so the four characters typed give 4/250.
        assertEquals("4/250", editor.v<TextView>(R.id.moving_count).text.toString())
        editor.vm.addMedia(listOf(picked("hill.jpg", "image/jpeg")))
        // The test settles on the picked media being recorded in pickedMap before reading the
        // items.
        app.settle { editor.vm.pickedMap.values.any { it.isNotEmpty() } }
        assertTrue(editor.vm.items[0] is MediaItemVm)
        // One picture gives a media row followed by the add button.
        assertTrue(editor.vm.items[1] is AddButtonVm)

        editor.v<View>(R.id.moving_submit).performClick()
        // The post reaches the backend before the editor closes, so the two conditions are settled
        // on in that order.
        app.settle { app.backend.posts.isNotEmpty() }
        app.settle { editor.isFinishing }
        val post = app.backend.posts.single()
        assertEquals("周末爬山", post.word)
        // The image field holds the uploaded file's URL: the backend's base URL, then files/, then
        // the file name.
        assertEquals(app.backend.baseUrl + "files/hill.jpg", post.images)
        // A newly published post is stored with status A, which marks it as in review.
        assertEquals("A", post.status)
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAPictureNothingIsSentAndADraftIsKeptOnTheWayOut() {
        app.login(app.account("阿明", 1))
        val editor = open()
        editor.type("还没想好")
        editor.v<View>(R.id.moving_submit).performClick()
        app.idle()
        // Submitting text with no picture shows a toast, and nothing reaches the backend.
        assertEquals("请选择照片后再发布动态", ShadowToast.getTextOfLatestToast())
        assertTrue(app.backend.posts.isEmpty())

        // Going back with unsaved text asks for confirmation through a CommonDialog.
        editor.onBackPressedDispatcher.onBackPressed()
        app.idle()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        // Confirming closes the editor and keeps the text as a draft, which a fresh editor then
        // loads.
        dialog.onConfirm()
        app.idle()
        assertTrue(editor.isFinishing)
        assertEquals("还没想好", open().v<EditText>(R.id.moving_content).text.toString())
    }

    @Test
    fun aVideoTakesThePlaceOfThePicturesAndOfTheAddButton() {
        app.login(app.account("阿明", 1))
        val editor = open()
        editor.vm.addMedia(listOf(picked("a.jpg", "image/jpeg"), picked("b.jpg", "image/jpeg")))
        // Two pictures plus the add button make 3 items.
        app.settle { editor.vm.items.size == 3 }
        editor.vm.addMedia(listOf(picked("c.mp4", "video/mp4")))
        // Adding a video replaces both pictures and the add button. That leaves one item, and
        // mediaList holds only the video.
        app.settle { editor.vm.items.firstOrNull() is VideoItemVm }
        assertEquals(1, editor.vm.items.size)
        assertEquals(listOf("c.mp4"), editor.vm.mediaList.map { File(it.availablePath).name })

        (editor.vm.items[0] as VideoItemVm).removeCommand.execute()
        // Removing the video brings back the add button as the only item.
        assertTrue(editor.vm.items.single() is AddButtonVm)
    }

    @Test
    fun theOwnerEditsAPostFromItsDetail() {
        val me = app.account("阿明", 1)
        app.login(me)
        // The post already has one image URL, and the edit must keep it unchanged.
        val post = app.post(me, "旧的文字", images = "http://127.0.0.1/files/old.jpg")
        var edited: String? = null
        // The test observes the dynamic_edit event to check that it carries the edited post's id.
        CommandDispatcher.getInstance().getEvent<String>("dynamic_edit").observeForever { edited = it }
        val detail = openDetail(post.id)
        app.settle { detail.v<TextView>(R.id.moving_content).text.isNotEmpty() }
        detail.vm.titleViewModel.rightCommand.execute()
        app.idle()
        val menu = detail.supportFragmentManager.findFragmentByTag("MovingMoreMenu") as DialogFragment
        // The first entry of the more menu opens the editor.
        menu.requireView().v<LinearLayout>(IdRes.llItems).getChildAt(0).performClick()

        val editor = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("旧的文字", editor.v<EditText>(R.id.moving_content).text.toString())
        // The editor opens with the post's text, and its existing image appears as a media row.
        assertTrue(editor.vm.items[0] is MediaItemVm)
        editor.type("新的文字")
        editor.v<View>(R.id.moving_submit).performClick()
        app.settle { post.word == "新的文字" }
        app.settle { editor.isFinishing }
        // After the edit, the post is back at status A and keeps its original image URL.
        assertEquals("A", post.status)
        assertEquals("http://127.0.0.1/files/old.jpg", post.images)
        assertEquals(post.id, edited)
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast())
    }
}
