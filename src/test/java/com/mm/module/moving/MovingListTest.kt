/*
 * Tests the post list fragment, opened with openList inside a host screen. It covers what the
 * general feed and a user's own list show, the like and open-detail actions on a row, the empty
 * state, and paging. Posts go into app.backend with a status: B is the default, and A is the
 * status these checks treat as in review.
 */
package com.mm.module.moving

import android.view.View
import android.widget.TextView
import app.moving.databinding.MovingDetailBinding
import com.mm.module.moving.view.MovingDetailActivity
import com.talroza.dks.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MovingListTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun theFeedShowsPassedPostsAndALikeReachesTheServerAndTheRow() {
        val me = app.account("阿明", 1)
        val her = app.account("小雨", 2)
        app.login(me)
        val post = app.post(her, "今天天气真好")
        // This post has status A and is left out of the general feed, so only one row shows.
        app.post(her, "还在审核", status = "A")

        val list = app.openList()
        app.settle { list.adapter?.itemCount == 1 }
        val row = list.rows<MovingDetailBinding>().single()
        assertEquals("小雨", row.nicknameText.text.toString())
        assertEquals("今天天气真好", row.contentText.text.toString())
        assertEquals("0", row.likeCountText.text.toString())

        row.likeIcon.performClick()
        // The like must be recorded in the backend and also shown as selected on the icon.
        app.settle { post.likes.contains(me.userId) && row.likeIcon.isSelected }
        assertEquals("1", row.likeCountText.text.toString())
        assertTrue(row.likeIcon.isSelected)

        row.contentText.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MovingDetailActivity::class.java.name, opened.component!!.className)
        // The detail is opened with the post's id as the id extra.
        assertEquals(post.id, opened.getStringExtra("id"))
    }

    @Test
    fun aUsersOwnListShowsThePostsInReviewWithTheirLabel() {
        val me = app.account("阿明", 1)
        app.login(me)
        app.post(me, "过审的")
        app.post(me, "审核中的", status = "A")
        app.post(app.account("小雨", 2), "别人的")

        // Passing a user id opens that user's own list, which includes status-A posts and leaves
        // out other users' posts. That gives 2 rows out of the 3 posts.
        val list = app.openList(me.userId)
        app.settle { list.adapter?.itemCount == 2 }
        // The post in review comes first, ahead of the passed one.
        val (inReview, passed) = list.rows<MovingDetailBinding>()
        assertEquals("审核中的", inReview.contentText.text.toString())
        assertEquals("审核中", inReview.statusLabel.text.toString())
        assertEquals(View.VISIBLE, inReview.statusLabel.visibility)
        assertEquals(View.GONE, passed.statusLabel.visibility)
    }

    @Test
    fun anEmptyOwnListInvitesToPublishAndScrollingToTheEndLoadsTheNextPage() {
        val me = app.account("阿明", 1)
        app.login(me)
        // rootView is used to reach the empty-state text, which sits outside the RecyclerView.
        val empty = app.openList(me.userId).rootView.v<TextView>(R.id.moving_empty)
        app.settle { empty.visibility == View.VISIBLE }
        assertEquals("还没有动态，快去发布动态吧～", empty.text.toString())

        val her = app.account("小雨", 2)
        // The feed holds 25 posts but shows 20 at first. The remaining 5 arrive only after
        // scrolling to the end.
        repeat(25) { app.post(her, "第${it}条") }
        val list = app.openList()
        app.settle { list.adapter?.itemCount == 20 }
        // The list needs a size and a layout before it can scroll. The large scrollBy reaches the
        // last row, which loads the next page and brings the count to 25.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1500)
        list.scrollBy(0, 100000)
        app.settle { list.adapter?.itemCount == 25 }
        assertEquals(25, list.adapter!!.itemCount)
    }
}
