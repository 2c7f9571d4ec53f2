/*
 * Checks only success: an unsuccessful ResultBean throws ServerException, otherwise true is
 * returned and data is never read.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object AlwaysTrueMapper : Function<ResultBean<*>, Boolean> {
    override fun apply(o: ResultBean<*>): Boolean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return true
    }
}
