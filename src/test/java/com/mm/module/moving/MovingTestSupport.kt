/*
 * Test support for the posts module: accounts and posts in the stand-in backend, a logged-in
 * user, the post list opened where the app opens it (its route, in a host screen), and the
 * bindings of a list's rows.
 */
package com.mm.module.moving

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.MovingRoutes
import backend.StandInBackend
import com.mm.common.data.model.LoginBean
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.module.moving.view.MovingDetailActivity
import com.talroza.dks.AppTestRule
import org.robolectric.Robolectric

fun AppTestRule.account(nickname: String, gender: Int): StandInBackend.Account =
    StandInBackend.Account(backend.newId(), "13800000000").apply {
        this.nickname = nickname
        this.gender = gender
        birth = "2000-01-01"
        registered = true
        backend.accounts[userId] = this
    }

/** Logs the account in, as the login screens leave it. */
fun AppTestRule.login(me: StandInBackend.Account) {
    backend.sessions["token-${me.userId}"] = me
    val login = LoginBean().apply {
        user_id = me.userId
        access_token = "token-${me.userId}"
        user_nickname = me.nickname
        user_gender = if (me.gender == 2) "female" else "male"
    }
    RouterUtil.load<IUserProvider>(IUserProvider::class.java).saveLoginInfo(login)
    // As the main screen does at start.
    AppContext.getInstance().userRepository.loginUser.value = login
}

/** A post's detail, opened as the router opens it (the id passed with withObject). */
fun openDetail(postId: String): MovingDetailActivity =
    Robolectric.buildActivity(MovingDetailActivity::class.java, Intent().putExtra("id", postId)).setup().get()

fun AppTestRule.post(author: StandInBackend.Account, word: String, images: String = "", status: String = "B") =
    MovingRoutes.Post(backend.newId(), author, word, images, "", status).also { backend.posts.add(it) }

/** The post list (/module_dynamic/userMovingList/fragment) in a host screen, and its RecyclerView. */
fun AppTestRule.openList(userId: String = ""): RecyclerView {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val fragment = RouterUtil.build("/module_dynamic/userMovingList/fragment").withString("userId", userId).launch() as Fragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment.requireView().v(com.mm.module.moving.R.id.moving_list)
}

/** The bindings of the rows a RecyclerView shows, once laid out. */
fun <T : ViewDataBinding> RecyclerView.rows(): List<T> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until childCount).map { DataBindingUtil.getBinding<T>(getChildAt(it))!! }
}

fun <T : View> Activity.v(id: Int): T = ActivityCompat.requireViewById(this, id)

fun <T : View> View.v(id: Int): T = ViewCompat.requireViewById(this, id)
