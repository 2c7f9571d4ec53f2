/*
 * The guard list (guard/guardList): the users that the login user guards, a page at a time.
 */
package api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.lib.common.utils.toObservable
import com.mm.module.message.model.SecretFriendModel
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

/**
 * Each call looks GuardApi up in ServiceLocator again, where UserApi keeps its service in a lazy
 * field. The page number is posted as an Int under "page", and the reply is read through
 * ListUnwrapper.
 */
object WatchApi {
    /**
     * The suppression covers the cast of the reply to ResultBean<ResultListBean<List<*>?>?> and of
     * the result to List<SecretFriendModel>. Generics are erased, so an element of another type
     * fails only when a caller reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun getWatchList(page: Int): Observable<List<SecretFriendModel>> {
        val params = HashMap<String, Any>()
        params["page"] = page
        return ServiceLocator.getInstance().get(GuardApi::class.java)
            .getGuardList(IBaseHttpService.mapToRequestBody(params)).toObservable()
            .map { ListUnwrapper.unwrap(it as ResultBean<ResultListBean<List<*>?>?>) as List<SecretFriendModel> }
    }
}
