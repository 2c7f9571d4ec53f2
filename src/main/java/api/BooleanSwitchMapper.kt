/*
 * Maps a ResultBean to a Boolean: when isSuccess is false it throws ServerException with code, msg
 * and bean; otherwise it reads list from the ResultListBean data, defaulting to true on null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object BooleanSwitchMapper : Function<ResultBean<*>, Boolean> {

    override fun apply(it: ResultBean<*>): Boolean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            (it.data as ResultListBean<*>?)?.list as Boolean? ?: true
        }
    }
}
