/*
 * Unwraps a UserGroupChatInfoBean from a ResultBean. apply adapts the untyped Function call by
 * casting, then unwrap returns the data or throws ServerException.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.UserGroupChatInfoBean
import io.reactivex.rxjava3.functions.Function

object UserGroupChatInfoUnwrapper : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return unwrap(t as ResultBean<UserGroupChatInfoBean>)
    }

    fun unwrap(it: ResultBean<UserGroupChatInfoBean>): UserGroupChatInfoBean {
        if (it.isSuccess) {
            // Null data yields a default UserGroupChatInfoBean.
            return it.data ?: UserGroupChatInfoBean()
        } else {
            throw ServerException(it.code, it.msg, it)
        }
    }
}
