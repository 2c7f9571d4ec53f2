/*
 * Unwraps a HeartFeltConfig from a ResultBean. It returns the payload on success and otherwise
 * throws ServerException with code, msg and the bean.
 */
package api

import com.mm.common.data.model.HeartFeltConfig
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object HeartFeltConfigUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<HeartFeltConfig>)
    }

    fun unwrap(it: ResultBean<HeartFeltConfig>): HeartFeltConfig {
        if (it.isSuccess) {
            // Null data becomes a default HeartFeltConfig.
            return it.data ?: HeartFeltConfig()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
