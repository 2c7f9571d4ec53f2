/*
 * The app-wide view model, one per process (AppContext holds it): the logged-in user, the
 * current main tab, the call room in progress, the partner of the open chat, and the app-wide
 * requests to upload logs or clear the IM unread counts. Pages reach it through their view
 * model's appVM. The logged-in user is one LiveData that callers read under several names.
 */
package com.mm.lib.common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mm.common.data.model.LoginBean
import com.mm.common.data.model.RoomInfo

class AppViewModel : ViewModel() {
    /** The logged-in user. */
    @JvmField
    val loginUser = MutableLiveData<LoginBean>()
    @JvmField
    val loginLiveData = loginUser
    @JvmField
    val loginData = loginUser
    @JvmField
    val loginBeanData = loginUser
    @JvmField
    val loginLive = loginUser
    @JvmField
    val userLiveData = loginUser

    /** The main tab to show, by its title. */
    @JvmField
    val tabEvent = MutableLiveData<String>()

    /** The call room in progress. */
    @JvmField
    val roomInfoData = MutableLiveData<RoomInfo>()

    /** The user id of the partner of the chat on screen, "" when none. */
    @JvmField
    val chatUserId = MutableLiveData<String?>()

    /** Set once the user has given feedback on a call. */
    @JvmField
    val feedbackSubmitted = MutableLiveData<Boolean>()

    private val uploadLog = MutableLiveData<Boolean>()
    private val clearImUnread = MutableLiveData<Boolean>()

    fun loginUserLive() = loginUser
    fun loginLiveData() = loginUser
    fun loginData() = loginUser
    fun loginInfo() = loginUser
    fun userLiveData() = loginUser
    fun getLoginInfo() = loginUser
    fun getLoginUser() = loginUser
    fun getLoginLiveData() = loginUser
    fun getLoginData() = loginUser
    fun getLoginBean() = loginUser
    fun getUserInfo() = loginUser

    fun currentTab() = tabEvent

    /** true asks the main page to upload the app's log. */
    fun uploadLogLive() = uploadLog

    /** true asks the main page to clear the IM unread counts. */
    fun clearImUnreadLive() = clearImUnread
}
