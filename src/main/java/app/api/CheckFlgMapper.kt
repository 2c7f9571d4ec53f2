/*
 * Unwraps a successful ResultBean's data as a CheckFlgBean, or a new default CheckFlgBean when
 * data is null; failures throw ServerException with code, message and bean.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.CheckFlgBean
import io.reactivex.rxjava3.functions.Function

object CheckFlgMapper : Function<ResultBean<*>, CheckFlgBean> {
    override fun apply(o: ResultBean<*>): CheckFlgBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as CheckFlgBean?) ?: CheckFlgBean()
    }
}
