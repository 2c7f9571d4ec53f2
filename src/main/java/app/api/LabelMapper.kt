/*
 * Unwraps a successful ResultBean's data as a LabelBean, or a new default LabelBean when data is
 * null; failures throw ServerException with code and message.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.user.model.LabelBean
import io.reactivex.rxjava3.functions.Function

object LabelMapper : Function<ResultBean<*>, LabelBean> {
    override fun apply(o: ResultBean<*>): LabelBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return o.data as LabelBean? ?: LabelBean()
    }
}
