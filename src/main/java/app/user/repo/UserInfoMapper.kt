/*
 * Casts the userInfo payload to UserBean; an unsuccessful result throws ServerException, and null
 * data gives a default UserBean.
 */
package app.user.repo

import com.mm.common.data.model.UserBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object UserInfoMapper : Function<Any, Any> {
    override fun apply(o: Any): UserBean {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return (it.data as UserBean?) ?: UserBean()
    }
}
