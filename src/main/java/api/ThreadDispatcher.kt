/*
 * Call-API calls made outside the call screens, in the style of api.ChatApi: voidCall tells the
 * server that the matching call with a user is void (call/moveMatchingRelated).
 */
package api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

object ThreadDispatcher {
    val api: CallApi get() = ServiceLocator.getInstance().get(CallApi::class.java)

    @JvmStatic
    fun voidCall(userId: String): Observable<*> {
        val params = HashMap<String, Any>()
        params["user_id"] = userId
        return api.moveMatchingRelated(IBaseHttpService.mapToRequestBody(params)).toObservable()
    }
}
