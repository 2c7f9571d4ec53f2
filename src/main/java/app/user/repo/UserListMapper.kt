/*
 * Casts the userList payload to UserListBean, throwing ServerException on failure and returning an
 * empty UserListBean for null data.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.home.model.UserListBean
import io.reactivex.rxjava3.functions.Function

object UserListMapper : Function<Any, Any> {
    override fun apply(o: Any): UserListBean {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return (it.data as UserListBean?) ?: UserListBean()
    }
}
