/*
 * Extracts the payload of a ResultBean. apply is the untyped entry point: it casts its argument
 * and hands it to unwrap.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object ObjectUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<Any>)
    }

    fun unwrap(it: ResultBean<Any>): Any {
        if (it.isSuccess) {
            // Null data becomes a new Any, so the result is never null.
            return it.data ?: Any()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
