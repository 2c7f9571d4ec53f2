/*
 * The guard records of one user (guard/guardLog with to_user_id).
 */
package api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.lib.common.utils.toObservable
import com.mm.module.message.model.GuardLogBean
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

/**
 * GuardApi is looked up in ServiceLocator again on every call. The reply shares the list shape
 * that WatchApi reads, and goes through the same ListUnwrapper.
 */
object WatchLogRepository {
    /**
     * Both casts are unchecked. The list is typed as List<GuardLogBean> without checking its
     * items, so an element of another type fails only where a caller reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchWatchLogs(userId: String): Observable<List<GuardLogBean>> {
        val params = HashMap<String, Any>()
        // The user id is sent as a string under to_user_id, the same key the profile calls in
        // UserInfoApi use for another user.
        params["to_user_id"] = userId
        return ServiceLocator.getInstance().get(GuardApi::class.java)
            .getGuardLog(IBaseHttpService.mapToRequestBody(params)).toObservable()
            .map { ListUnwrapper.unwrap(it as ResultBean<ResultListBean<List<*>?>?>) as List<GuardLogBean> }
    }
}
