/*
 * Returns the Boolean data of a successful ResultBean, or throws ServerException carrying the
 * code, msg and bean.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object SimpleFlagUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<Boolean>)
    }

    fun unwrap(it: ResultBean<Boolean>): Boolean {
        if (it.isSuccess) {
            // A null flag is read as true.
            return it.data ?: true
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
