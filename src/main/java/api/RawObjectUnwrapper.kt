/*
 * Returns the data of a ResultBean when it reports success; otherwise it throws ServerException
 * carrying the code, msg and the bean.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object RawObjectUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<Any>)
    }

    fun unwrap(it: ResultBean<Any>): Any {
        if (it.isSuccess) {
            // A null payload is replaced by a fresh Any.
            return it.data ?: Any()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
