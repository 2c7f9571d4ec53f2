/*
 * Reads data as a ResultListBean and returns its list field cast to CostSetBean, or a new
 * CostSetBean when data or list is null; unsuccessful results throw ServerException.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.module.user.model.CostSetBean
import io.reactivex.rxjava3.functions.Function

object CostSetMapper : Function<ResultBean<*>, CostSetBean> {
    override fun apply(o: ResultBean<*>): CostSetBean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as ResultListBean<*>?)?.list as CostSetBean? ?: CostSetBean()
    }
}
