/*
 * The user endpoints behind UserRepository: each POSTs the body the repository built and returns a
 * PendingRequest of the ResultBean that the matching mapper of this package unwraps.
 */
package app.user.repo

import com.mm.common.data.model.OneKeyProbeUserBean
import com.mm.common.data.model.SignInBean
import com.mm.common.data.model.UserBean
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.module.home.model.HomeVideoBean
import com.mm.module.home.model.RegisterPackageBean
import com.mm.module.home.model.UserListBean
import com.mm.module.home.model.UserRegisterBean
import okhttp3.RequestBody
import reactive.PendingRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /** 一键查探 */
    @POST("activity/todayFate")
    fun getOneKeyProbeUser(@Body body: RequestBody): PendingRequest<ResultBean<OneKeyProbeUserBean>>

    @POST("user/userRegister")
    fun getUserRegister(@Body body: RequestBody): PendingRequest<ResultBean<UserRegisterBean>>

    /**
     * The reply's payload is a single Boolean.
     */
    @POST("profile/updateLocation")
    fun updateLocation(@Body body: RequestBody): PendingRequest<ResultBean<Boolean>>

    @POST("user/userList")
    fun getUserList(@Body body: RequestBody): PendingRequest<ResultBean<UserListBean>>

    @POST("user/userInfo")
    fun getUserInfo(@Body body: RequestBody): PendingRequest<ResultBean<UserBean>>

    @POST("user/registerPackage")
    fun getRegisterPackage(@Body body: RequestBody): PendingRequest<ResultBean<RegisterPackageBean>>

    /**
     * Sign-in info is a ResultListBean of SignInBean, not of a list, unlike the user lists below.
     */
    @POST("task/signinInfo")
    fun getSignIn(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<SignInBean>>>

    /**
     * Elements are parsed as List<Any>, so each entry has no static type.
     */
    @POST("user/typeList")
    fun getTypeList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<Any>>>>

    @POST("user/pagedList")
    fun getPagedList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<UserBean>>>>

    /**
     * searchUsers returns a list of users, while searchUser below returns one UserBean.
     */
    @POST("user/searchUsers")
    fun searchUsers(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<UserBean>>>>

    @POST("user/nearbyList")
    fun getNearbyList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<UserBean>>>>

    /**
     * Dating-list entries are parsed as HomeVideoBean rather than UserBean.
     */
    @POST("user/homeDatingList")
    fun getHomeDatingList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<HomeVideoBean>>>>

    /** 搜索 */
    @POST("user/searchUser")
    fun searchUser(@Body body: RequestBody): PendingRequest<ResultBean<UserBean>>
}
