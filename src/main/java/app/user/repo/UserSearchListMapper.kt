/*
 * Unwraps the searchUsers response into its list; failure throws ServerException, and null data or
 * a null list gives an empty ArrayList.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object UserSearchListMapper : Function<Any, Any> {
    override fun apply(o: Any): List<*> {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return ((it.data as ResultListBean<*>?)?.list as List<*>?) ?: arrayListOf<Any>()
    }
}
