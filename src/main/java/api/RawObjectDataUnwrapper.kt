/*
 * Returns the raw data of a successful ResultBean as Any, and substitutes a new Any when data is
 * null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object RawObjectDataUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<Any>)
    }

    fun unwrap(it: ResultBean<Any>): Any {
        if (it.isSuccess) {
            return it.data ?: Any()
        } else {
            // The thrown exception keeps the failed bean along with its code and msg.
            throw ServerException(it.code, it.msg, it)
        }
    }
}
