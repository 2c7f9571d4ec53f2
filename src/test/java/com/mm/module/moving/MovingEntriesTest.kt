/*
 * Tests two ways into the posts feature from other screens. The first is MainActivity's posts tab:
 * liking a row, then opening the detail and sending a comment. The second is the publish button in
 * the title bar of the user's own posts page. nextStarted reads the next intent the application
 * was asked to start, and each opened screen is then built from that intent by hand.
 */
package com.mm.module.moving

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.moving.databinding.MovingDetailBinding
import app.user.databinding.ActivityMyMovingBinding
import com.mm.module.moving.view.MovingDetailActivity
import com.mm.module.moving.view.PublishMovingActivity
import com.mm.module.user.view.MyMovingActivity
import com.talroza.dks.AppTestRule
import com.talroza.dks.MainActivity
import com.talroza.dks.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MovingEntriesTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Each call takes the next recorded activity start, and returns null when none is left.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun onThePostsTabHeLikesHerPostAndCommentsOnItsDetail() {
        val me = app.account("阿明", 1)
        app.login(me)
        val post = app.post(app.account("小雨", 2), "看海")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as ActivityMainBinding).tabMoving.performClick()
        app.idle()
        // The tab's fragment is found by its route path, which serves as its tag.
        val tab = main.supportFragmentManager.findFragmentByTag("/module_dynamic/userMovingList/fragment")!!
        val list = tab.requireView().v<RecyclerView>(R.id.moving_list)
        app.settle { list.adapter?.itemCount == 1 }
        val row = list.rows<MovingDetailBinding>().single()
        row.likeIcon.performClick()
        app.settle { post.likes.contains(me.userId) }
        // An extra idle after the like lets the row's count text update before it is read.
        app.idle()
        assertEquals("1", row.likeCountText.text.toString())

        row.contentText.performClick()
        // The detail is built from the intent started by the content tap, so it carries the post's
        // id.
        val detail = Robolectric.buildActivity(MovingDetailActivity::class.java, nextStarted()).setup().get()
        val content = detail.v<TextView>(R.id.moving_content)
        app.settle { content.text.isNotEmpty() }
        assertEquals("看海", content.text.toString())
        detail.v<EditText>(R.id.moving_input).setText("真好看")
        detail.v<View>(R.id.moving_send).performClick()
        app.settle { post.comments.isNotEmpty() }
        // The comment text reaches the backend as the post's only comment.
        assertEquals("真好看", post.comments.single().content)
    }

    @Test
    fun myPostsTitleBarPublishOpensTheEditorForANewPost() {
        app.login(app.account("阿明", 1))
        val page = Robolectric.buildActivity(MyMovingActivity::class.java).setup().get()
        // tvRight of the title binding is the publish button.
        val publish = (page.binding as ActivityMyMovingBinding).titleBinding.tvRight
        assertEquals("发布", publish.text.toString())
        publish.performClick()
        val opened = nextStarted()
        assertEquals(PublishMovingActivity::class.java.name, opened.component!!.className)
        // Without a movingBean extra, the editor is started with no post to edit.
        assertFalse(opened.hasExtra("movingBean"))
    }
}
