/*
 * Unwraps a ReplyBean from a ResultBean, for use wherever a Function<Any?, Any?> is expected.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.ReplyBean
import io.reactivex.rxjava3.functions.Function

object ReplyUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<ReplyBean>)
    }

    fun unwrap(it: ResultBean<ReplyBean>): ReplyBean {
        if (it.isSuccess) {
            // A null payload on success is replaced by a default-constructed ReplyBean.
            return it.data ?: ReplyBean()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
