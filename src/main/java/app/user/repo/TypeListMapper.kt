/*
 * Extracts the tag list from the typeList response; failure throws ServerException, and null data
 * or a null list yields an empty ArrayList.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object TypeListMapper : Function<Any, Any> {
    override fun apply(o: Any): List<*> {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return ((it.data as ResultListBean<*>?)?.list as List<*>?) ?: arrayListOf<Any>()
    }
}
