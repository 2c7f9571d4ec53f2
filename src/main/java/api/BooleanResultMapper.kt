/*
 * Maps a ResultBean to a Boolean: failure throws ServerException with code, msg and bean; success
 * casts data to Boolean, and null data gives true.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object BooleanResultMapper : Function<ResultBean<*>, Boolean> {
    override fun apply(it: ResultBean<*>): Boolean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as Boolean? ?: true
        }
    }
}
