/*
 * Unwraps the pagedList response into its bare list.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object PagedListMapper : Function<Any, Any> {
    override fun apply(o: Any): List<*> {
        val it = o as ResultBean<*>
        // Failure throws ServerException with code, msg and the bean; null data or a null list
        // gives an empty ArrayList.
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        val listBean = it.data as ResultListBean<*>?
        return (listBean?.list as List<*>?) ?: arrayListOf<Any>()
    }
}
