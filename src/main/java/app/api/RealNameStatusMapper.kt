/*
 * Unwraps a successful ResultBean's data as a RealNameStatusBean; an unsuccessful one throws
 * ServerException with its code, message and the bean.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.RealNameStatusBean
import io.reactivex.rxjava3.functions.Function

object RealNameStatusMapper : Function<ResultBean<*>, RealNameStatusBean> {
    override fun apply(o: ResultBean<*>): RealNameStatusBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        // Null data yields a new default bean.
        return (o.data as RealNameStatusBean?) ?: RealNameStatusBean()
    }
}
