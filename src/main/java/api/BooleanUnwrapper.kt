/*
 * Reads a Boolean payload from a ResultBean and throws ServerException when the response is not a
 * success.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object BooleanUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<Boolean>)
    }

    fun unwrap(it: ResultBean<Boolean>): Boolean {
        if (it.isSuccess) {
            // A success with null data counts as true.
            return it.data ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
