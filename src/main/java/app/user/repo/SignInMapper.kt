/*
 * Converts the signIn response into a SignInBean, throwing ServerException with code, msg and the
 * bean when isSuccess is false.
 */
package app.user.repo

import com.mm.common.data.model.SignInBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object SignInMapper : Function<Any, Any> {
    override fun apply(o: Any): SignInBean {
        val it = o as ResultBean<*>
        // If data or its list is null, a fresh SignInBean is returned instead.
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        // 签到数据放在 ResultListBean 的 list 字段里
        return ((it.data as ResultListBean<*>?)?.list as SignInBean?) ?: SignInBean()
    }
}
