/*
 * Maps a ResultBean to a list: when isSuccess is false it throws ServerException with code, msg
 * and bean; otherwise it returns list from the ResultListBean data, empty ArrayList on null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object ListPayloadMapper : Function<ResultBean<*>, List<*>> {

    override fun apply(it: ResultBean<*>): List<*> {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            (it.data as ResultListBean<*>?)?.list as List<*>? ?: ArrayList<Any>()
        }
    }
}
