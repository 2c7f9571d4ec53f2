/*
 * Unwraps a successful ResultBean's data as a UserBean, or a new default UserBean when data is
 * null; failures throw ServerException.
 */
package app.api

import com.mm.common.data.model.UserBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object UserMapper : Function<ResultBean<*>, UserBean> {
    override fun apply(o: ResultBean<*>): UserBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return o.data as UserBean? ?: UserBean()
    }
}
