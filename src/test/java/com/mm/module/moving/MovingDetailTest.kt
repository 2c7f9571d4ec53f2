/*
 * Robolectric tests of the post detail screen: its fields, its like button, the owner's title
 * menu, a post that no longer exists, and comments with replies and deletion. Posts and comments
 * are put straight into app.backend, and the screen is opened with openDetail. Each check settles
 * on both a backend record and the screen's views, because requests answer asynchronously. operate
 * opens the reply-or-operate sheet for a comment row and returns its entries by label, and the
 * comment tests click those entries.
 */
package com.mm.module.moving

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.moving.databinding.MovingDetailBinding
import app.moving.databinding.MovingItemDetailCommentBinding
import app.moving.databinding.MovingItemDetailCommentReplyBinding
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.common.IdRes
import com.mm.module.moving.view.MovingDetailActivity
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MovingDetailTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Reads a TextView's text by id. v throws if the id is not present.
     */
    private fun MovingDetailActivity.text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Returns the comment rows as their item bindings. rows lays the list out before reading the
     * rows.
     */
    private fun MovingDetailActivity.comments() = v<RecyclerView>(R.id.moving_comments).rows<MovingItemDetailCommentBinding>()

    /**
     * Fills the input and then taps send, the same path a user takes.
     */
    private fun send(detail: MovingDetailActivity, text: String) {
        detail.v<EditText>(R.id.moving_input).setText(text)
        detail.v<View>(R.id.moving_send).performClick()
    }

    /** The rows of the sheet a comment opens, by their text. */
    private fun MovingDetailActivity.operate(row: MovingItemDetailCommentBinding): Map<String, View> {
        // A view takes one tap a second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Tapping the row itself opens the sheet. The idle that follows lets the dialog commit so
        // it can be found by its tag.
        row.root.performClick()
        app.idle()
        val sheet = supportFragmentManager.findFragmentByTag("MovingReplyOrOperateDialog") as DialogFragment
        val items = sheet.requireView().v<LinearLayout>(IdRes.llItems)
        // Maps each entry's label to its view. If two entries had the same label, only the last
        // one would be kept.
        return (0 until items.childCount).associate { (items.getChildAt(it) as TextView).text.toString() to items.getChildAt(it) }
    }

    @Test
    fun theDetailShowsThePostAndItsOwnerDeletesItFromTheTitleMenu() {
        val me = app.account("阿明", 1)
        app.login(me)
        val post = app.post(me, "我的第一条动态")
        var deleted: String? = null
        // observeForever receives the id sent on the dynamic_delete event. The test later checks
        // that it equals the deleted post's id.
        CommandDispatcher.getInstance().getEvent<String>("dynamic_delete").observeForever { deleted = it }

        val detail = openDetail(post.id)
        // The content text arrives with the detail request, so the test settles on it being
        // filled.
        app.settle { detail.text(R.id.moving_content).isNotEmpty() }
        assertEquals("阿明", detail.text(R.id.moving_nickname))
        assertEquals("我的第一条动态", detail.text(R.id.moving_content))
        assertEquals("0", detail.text(R.id.moving_like))
        assertEquals("评论", detail.text(R.id.moving_comment))

        detail.v<View>(R.id.moving_like).performClick()
        // Both the backend's like list and the shown count must change before the check runs.
        app.settle { post.likes.contains(me.userId) && detail.text(R.id.moving_like) == "1" }
        assertEquals("1", detail.text(R.id.moving_like))

        // Runs the title bar's right command directly, which opens the more menu tagged
        // MovingMoreMenu.
        detail.vm.titleViewModel.rightCommand.execute()
        app.idle()
        val menu = detail.supportFragmentManager.findFragmentByTag("MovingMoreMenu") as DialogFragment
        val rows = menu.requireView().v<LinearLayout>(IdRes.llItems)
        // The second menu entry must carry the delete label before it is tapped.
        assertEquals("删除", (rows.getChildAt(1) as TextView).text.toString())
        rows.getChildAt(1).performClick()
        app.settle { detail.isFinishing }
        // Deleting removes the post from the backend and closes the detail screen.
        assertTrue(app.backend.posts.isEmpty())
        assertEquals(post.id, deleted)
    }

    @Test
    fun aLikeInTheDetailShowsInTheListThatOpenedIt() {
        val me = app.account("阿明", 1)
        app.login(me)
        val post = app.post(app.account("小雨", 2), "看海")
        // The list screen is opened first so that it is still alive to receive the like made in
        // the detail.
        val list = app.openList()
        app.settle { list.adapter?.itemCount == 1 }

        val detail = openDetail(post.id)
        app.settle { detail.text(R.id.moving_content).isNotEmpty() }
        detail.v<View>(R.id.moving_like).performClick()
        // The like made in the detail must reach the list row's icon without the list being
        // reopened.
        app.settle { post.likes.contains(me.userId) && list.rows<MovingDetailBinding>().single().likeIcon.isSelected }
        val row = list.rows<MovingDetailBinding>().single()
        assertEquals("1", row.likeCountText.text.toString())
        assertTrue(row.likeIcon.isSelected)
    }

    @Test
    fun aPostThatIsGoneClosesItsDetailWithTheServersMessage() {
        app.login(app.account("阿明", 1))
        // The backend holds no post with this id, so the screen must close and show the server's
        // toast.
        val detail = openDetail("404404")
        app.settle { detail.isFinishing }
        assertEquals("该动态已被删除", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun commentsRepliesAndDeletingOnesOwnComment() {
        val me = app.account("阿明", 1)
        app.login(me)
        val post = app.post(app.account("小雨", 2), "看海")
        val detail = openDetail(post.id)
        // The post and its comment list come by two requests, in either order.
        app.settle { detail.v<View>(R.id.moving_no_comment).visibility == View.VISIBLE && detail.text(R.id.moving_content) == "看海" }
        assertEquals("看海", detail.text(R.id.moving_content))

        // Input made only of spaces counts as empty and is rejected with a toast.
        send(detail, "   ")
        app.idle()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())

        send(detail, "真好看")
        // Both the backend's comment list and the shown rows must reach exactly one.
        app.settle { post.comments.size == 1 && detail.comments().size == 1 }
        val comment = detail.comments().single()
        assertEquals("真好看", comment.tvContent.text.toString())
        // After one comment, the comment counter changes from its text label to 1.
        assertEquals("1", detail.text(R.id.moving_comment))
        // Sending clears the input.
        assertEquals("", detail.v<EditText>(R.id.moving_input).text.toString())

        // A reply goes to the comment the sheet was opened on.
        detail.operate(comment).getValue("回复").performClick()
        // The hint names the author of the comment being replied to, which here is the logged-in
        // user.
        assertEquals("回复 阿明：", detail.v<EditText>(R.id.moving_input).hint.toString())
        send(detail, "谢谢")
        app.settle { post.comments[0].replies.size == 1 && comment.rvReplies.rows<MovingItemDetailCommentReplyBinding>().size == 1 }
        val reply = comment.rvReplies.rows<MovingItemDetailCommentReplyBinding>().single()
        assertEquals("谢谢", reply.tvContent.text.toString())
        // Replies count toward the total, so one comment plus one reply gives 2.
        assertEquals("2", detail.text(R.id.moving_comment))

        detail.operate(comment).getValue("删除").performClick()
        app.settle { post.comments.isEmpty() && detail.comments().isEmpty() }
        assertTrue(detail.comments().isEmpty())
        assertEquals("1", detail.text(R.id.moving_comment))
    }

    @Test
    fun onlyTheAuthorsOwnCommentsOfferDelete() {
        val me = app.account("阿明", 1)
        val her = app.account("小雨", 2)
        val post = app.post(her, "看海")
        // The comment is added directly to the post before the screen opens, and her account is
        // its author. Its sheet is therefore opened by someone other than the comment's author.
        post.comments.add(backend.MovingRoutes.Comment("9001", her, "欢迎", 0))
        app.login(me)
        // The controller is kept so that recreate can be called on it later.
        val screen = Robolectric.buildActivity(MovingDetailActivity::class.java, Intent().putExtra("id", post.id)).setup()
        val detail = screen.get()
        app.settle { detail.v<RecyclerView>(R.id.moving_comments).adapter?.itemCount == 1 }
        // The sheet for another user's comment has no delete entry.
        assertFalse(detail.operate(detail.comments().single()).containsKey("删除"))
        // The screen is built again with the sheet showing, as when the phone turns.
        screen.recreate()
        // Idle after recreate lets the rebuilt screen and the sheet finish starting. The test
        // passes if nothing throws.
        app.idle()
    }
}
