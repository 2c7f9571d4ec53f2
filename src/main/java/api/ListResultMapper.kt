/*
 * Maps a ResultBean to a list: failure throws ServerException with code, msg and bean; success
 * returns list from the ResultListBean data, or an empty ArrayList when either is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object ListResultMapper : Function<ResultBean<*>, List<*>> {

    override fun apply(it: ResultBean<*>): List<*> {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            (it.data as ResultListBean<*>?)?.list as List<*>? ?: ArrayList<Any>()
        }
    }
}
