/*
 * Unwraps a SendMessageBeforeCheckBean from a ResultBean, returning the data on success and
 * throwing ServerException otherwise.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.SendMessageBeforeCheckBean
import io.reactivex.rxjava3.functions.Function

object SendMessageBeforeCheckUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<SendMessageBeforeCheckBean>)
    }

    fun unwrap(it: ResultBean<SendMessageBeforeCheckBean>): SendMessageBeforeCheckBean {
        if (it.isSuccess) {
            // Null data is replaced by an empty SendMessageBeforeCheckBean, so callers always
            // receive an object.
            return it.data ?: SendMessageBeforeCheckBean()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
