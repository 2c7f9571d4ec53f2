/*
 * Reads data as a ResultListBean and returns its list field cast to Boolean, giving true when data
 * or list is null; unsuccessful results throw ServerException.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object BooleanListResultMapper : Function<ResultBean<*>, Boolean> {
    override fun apply(o: ResultBean<*>): Boolean {
        if (!o.isSuccess) {
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as ResultListBean<*>?)?.list as Boolean? ?: true
    }
}
