/*
 * Maps a ResultBean to a Boolean: failure throws ServerException carrying code, msg and bean;
 * success reads list from the ResultListBean data, returning true if data or list is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object BooleanFlagMapper : Function<ResultBean<*>, Boolean> {

    override fun apply(it: ResultBean<*>): Boolean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            (it.data as ResultListBean<*>?)?.list as Boolean? ?: true
        }
    }
}
