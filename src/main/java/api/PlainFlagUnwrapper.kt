/*
 * Unwraps a Boolean from a ResultBean. apply casts the untyped argument, and unwrap either returns
 * the flag or throws ServerException.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object PlainFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<Boolean>)
    }

    fun unwrap(it: ResultBean<Boolean>): Boolean {
        if (it.isSuccess) {
            // Null data means true.
            return it.data ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
