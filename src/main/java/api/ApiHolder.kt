/*
 * Hands out the endpoints that callers reach through an instance (ApiHolder.instance): the
 * user's profile index, with the login data, the sign-in state and the custom greeting lists,
 * fetched through UserInfoApi.
 */
package api

import app.api.UserInfoApi
import com.mm.common.data.model.UserInfoBean
import io.reactivex.rxjava3.core.Observable

class ApiHolder private constructor() {

    fun fetchUserInfo(): Observable<UserInfoBean> = UserInfoApi.fetchUserInfo()

    companion object {
        val instance: ApiHolder by lazy { ApiHolder() }
    }
}
