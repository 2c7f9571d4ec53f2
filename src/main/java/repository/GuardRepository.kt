/*
 * The guard calls of the chat screen: the guard-expiry notice was shown for a user
 * (guard/guardCenterPopStatus).
 */
package repository

import api.GuardApi
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

object GuardRepository {
    fun updateGuardCenterPopStatus(userId: String): Observable<*> {
        val params = HashMap<String, Any>()
        params["to_user_id"] = userId
        return ServiceLocator.getInstance().get(GuardApi::class.java)
            .getGuardCenterPopStatus(IBaseHttpService.mapToRequestBody(params)).toObservable()
    }
}
