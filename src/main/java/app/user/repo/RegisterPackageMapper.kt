/*
 * Casts the registerPackage payload to RegisterPackageBean, throwing ServerException when
 * isSuccess is false and returning a new bean for null data.
 */
package app.user.repo

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.home.model.RegisterPackageBean
import io.reactivex.rxjava3.functions.Function

object RegisterPackageMapper : Function<Any, Any> {
    override fun apply(o: Any): RegisterPackageBean {
        val it = o as ResultBean<*>
        if (!it.isSuccess) throw ServerException(it.code, it.msg, it)
        return (it.data as RegisterPackageBean?) ?: RegisterPackageBean()
    }
}
