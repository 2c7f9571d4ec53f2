/*
 * Turns the register response into a UserRegisterBean, throwing ServerException with the server's
 * code and msg on failure and returning a new bean when data is null.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.home.model.UserRegisterBean
import io.reactivex.rxjava3.functions.Function

object UserRegisterMapper : Function<Any, Any> {
    override fun apply(o: Any): UserRegisterBean {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return (it.data as UserRegisterBean?) ?: UserRegisterBean()
    }
}
