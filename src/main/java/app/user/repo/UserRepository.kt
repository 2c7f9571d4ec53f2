/*
 * Builds request bodies for the user endpoints and routes each response through a matching mapper
 * object from this package. Every public method fills a fresh HashMap, converts it with
 * IBaseHttpService.mapToRequestBody, calls the ApiService method, passes the result to
 * toObservable and then to map with its mapper. The only shared state is the lazily resolved
 * api, so the calls need no particular order. Each mapper turns an unsuccessful ResultBean into a
 * ServerException and a null payload into an empty default.
 */
package app.user.repo

import io.reactivex.rxjava3.core.Observable
import com.mm.common.data.model.UserBean
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.utils.toObservable
import com.mm.module.home.model.HomeVideoBean
import service.ServiceLocator

/**
 * 用户相关 Repository。
 */
object UserRepository {

    /**
     * The lookup happens on first access from any method below, not when the object loads;
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    val api: ApiService by lazy {
        ServiceLocator.instance.getService(ApiService::class.java)
    }

    @JvmStatic
    fun oneKeyProbe(): Observable<*> {
        val params = HashMap<String, Any>()
        return toObservable(api.getOneKeyProbeUser(IBaseHttpService.mapToRequestBody(params)))
            .map(OneKeyProbeMapper)
    }

    @JvmStatic
    fun register(): Observable<*> {
        val params = HashMap<String, Any>()
        return toObservable(api.getUserRegister(IBaseHttpService.mapToRequestBody(params)))
            .map(UserRegisterMapper)
    }

    /**
     * Coordinates and address go out as strings with no parsing or range check;
     * BooleanResultMapper reports true when the response data is null.
     */
    @JvmStatic
    fun updateLocation(longitude: String, latitude: String, location: String): Observable<*> {
        val params = HashMap<String, Any>()
        params["longitude"] = longitude
        params["latitude"] = latitude
        params["location_address"] = location
        return toObservable(api.updateLocation(IBaseHttpService.mapToRequestBody(params)))
            .map(BooleanResultMapper)
    }

    /** 按年龄段+分组拉用户列表 */
    @JvmStatic
    fun userList(
        page: Int,
        minBirth: Int,
        maxBirth: Int,
        sameCity: String,
        lng: String,
        lat: String,
        type: String
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pagesize"] = 20
        params["user_min_birth"] = minBirth
        // Any maxBirth of 60 or more is sent as 61: 60 gives 61, 75 gives 61, while 45 stays 45;
        // minBirth is sent as given, and pagesize is fixed at 20 whatever the caller wants.
        params["user_max_birth"] = if (maxBirth >= 60) 61 else maxBirth
        params["longitude"] = lng
        params["latitude"] = lat
        params["same_city"] = sameCity
        params["type"] = type
        return toObservable(api.getUserList(IBaseHttpService.mapToRequestBody(params)))
            .map(UserListMapper)
    }

    @JvmStatic
    fun userInfo(userNumber: String): Observable<*> {
        val params = HashMap<String, Any>()
        params["user_number"] = userNumber
        return toObservable(api.getUserInfo(IBaseHttpService.mapToRequestBody(params)))
            .map(UserInfoMapper)
    }

    @JvmStatic
    fun registerPackage(): Observable<*> {
        val params = HashMap<String, Any>()
        return toObservable(api.getRegisterPackage(IBaseHttpService.mapToRequestBody(params)))
            .map(RegisterPackageMapper)
    }

    @JvmStatic
    fun signIn(): Observable<*> {
        val params = HashMap<String, Any>()
        return toObservable(api.getSignIn(IBaseHttpService.mapToRequestBody(params)))
            .map(SignInMapper)
    }

    /** 获取分类标签列表，默认 type=index */
    @JvmStatic
    fun typeList(type: String = "index"): Observable<*> {
        val params = HashMap<String, Any>()
        // Kotlin callers may omit type to get "index", but Java sees only the one-argument form
        // because there is no @JvmOverloads.
        params["type"] = type
        return toObservable(api.getTypeList(IBaseHttpService.mapToRequestBody(params)))
            .map(TypeListMapper)
    }

    /** 按页和年龄段拉用户，每页 20 条 */
    @JvmStatic
    fun pagedList(page: Int, minBirth: Int, maxBirth: Int): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pagesize"] = 20
        params["user_min_birth"] = minBirth
        // Unlike userList and searchUsers, maxBirth is sent as given, with no cap at 60.
        params["user_max_birth"] = maxBirth
        return toObservable(api.getPagedList(IBaseHttpService.mapToRequestBody(params)))
            .map(PagedListMapper)
    }

    /**
     * 条件列表筛选：
     * - 按年龄段拉取 20 条/页
     * - maxBirth>=60 时传 61，以包含 60 岁
     * - 可带坐标、同城标记和类型
     */
    @JvmStatic
    fun searchUsers(
        page: Int,
        minBirth: Int = 18,
        maxBirth: Int = 60,
        sameCity: String,
        lng: String = "",
        lat: String = "",
        type: String = ""
    ): Observable<*> {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pagesize"] = 20
        params["user_min_birth"] = minBirth
        params["user_max_birth"] = if (maxBirth >= 60) 61 else maxBirth
        // The fields match userList one for one; only the endpoint and mapper differ, and the
        // defaults above reach Kotlin callers only.
        params["longitude"] = lng
        params["latitude"] = lat
        params["same_city"] = sameCity
        params["type"] = type
        return toObservable(api.searchUsers(IBaseHttpService.mapToRequestBody(params)))
            .map(UserSearchListMapper)
    }

    /** 按页拉取列表，每页 20 条 */
    @JvmStatic
    fun nearby(page: Int): Observable<*> {
        val params = HashMap<String, Any>()
        // Only page and the fixed pagesize of 20 are sent; NearbyListMapper returns an empty list
        // for a null payload.
        params["page"] = page
        params["pagesize"] = 20
        return toObservable(toObservable(api.getNearbyList(IBaseHttpService.mapToRequestBody(params))))
            .map(NearbyListMapper)
    }

    /** 首页视频交友列表，每页 20 条 */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getHomeDatingList(page: Int): Observable<List<HomeVideoBean>> {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pagesize"] = 20
        return toObservable(api.getHomeDatingList(IBaseHttpService.mapToRequestBody(params)))
            .map { PagedListMapper.apply(it) as List<HomeVideoBean> }
    }

    /** 按用户 ID（靓号）搜索一个用户 */
    @JvmStatic
    fun searchUser(userNumber: String): Observable<UserBean> {
        val params = HashMap<String, Any>()
        params["user_number"] = userNumber
        return toObservable(api.searchUser(IBaseHttpService.mapToRequestBody(params)))
            .map { UserInfoMapper.apply(it) }
    }
}
