/*
 * The mine tab's record pages over ProfileApi, in the style of UserInfoApi: the task centre
 * (task/index), a wealth or charm level (getLevelDetail, profile/richLevel or profile/charmLevel),
 * the follow, friend and fan lists (getFriendList, profile/followList, friendList, fansList), the
 * visitors (profile/lookMe) and the bills (profile/coinLog, dotLog, dotExchangeLog), pages of 20.
 */
package app.api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.utils.toObservable
import com.mm.module.user.model.BillBean
import com.mm.module.user.model.FriendBean
import com.mm.module.user.model.LevelDetailBean
import com.mm.module.user.model.TaskListBean
import com.mm.module.user.model.WhoSeeBean
import io.reactivex.rxjava3.core.Observable

@Suppress("UNCHECKED_CAST")
object UserListApi {

    private val api get() = UserInfoApi.api

    private fun body(vararg pairs: Pair<String, Any>) = IBaseHttpService.mapToRequestBody(hashMapOf(*pairs))

    @JvmStatic
    fun taskIndex(): Observable<TaskListBean> =
        api.getTaskIndex(body()).toObservable().map { ObjectResult.apply(it) as TaskListBean? ?: TaskListBean() }

    /** type 1 wealth, 2 charm; an empty userId is the caller. */
    @JvmStatic
    fun levelDetail(type: Int, userId: String): Observable<LevelDetailBean> =
        api.getLevelDetail(if (type == 1) "profile/richLevel" else "profile/charmLevel", body("to_user_id" to userId))
            .toObservable().map { ObjectResult.apply(it) as LevelDetailBean? ?: LevelDetailBean() }

    /** page 1 follows, 2 friends (both follow), 3 fans. */
    @JvmStatic
    fun friendList(type: Int, page: Int): Observable<List<FriendBean>> {
        val url = when (type) { 1 -> "profile/followList"; 2 -> "profile/friendList"; else -> "profile/fansList" }
        return api.getFriendList(url, body("page" to page, "page_size" to 20))
            .toObservable().map { ListResultMapper.apply(it) as List<FriendBean> }
    }

    @JvmStatic
    fun lookMe(page: Int): Observable<List<WhoSeeBean>> =
        api.getLookMeList(body("page" to page, "page_size" to 20))
            .toObservable().map { ListResultMapper.apply(it) as List<WhoSeeBean> }

    /** BillFragment's kinds: type_coin, type_earnings, type_exchange. */
    @JvmStatic
    fun billList(type: String, page: Int): Observable<List<BillBean>> {
        val params = body("page" to page, "page_size" to 20)
        val request = when (type) {
            "type_earnings" -> api.getDotLog(params)
            "type_exchange" -> api.getDotExchangeLog(params)
            else -> api.getCoinLog(params)
        }
        return request.toObservable().map { ListResultMapper.apply(it) as List<BillBean> }
    }

    /** A reply's data as it is, or a ServerException. */
    private object ObjectResult {
        fun apply(o: com.mm.lib.base.http.model.ResultBean<*>): Any? {
            if (!o.isSuccess) throw com.mm.lib.base.http.ServerException(o.code, o.msg, o)
            return o.data
        }
    }
}
