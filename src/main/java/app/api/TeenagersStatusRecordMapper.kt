/*
 * Reads data as a ResultListBean and returns its list field cast to TeenagersStatusBean, or a new
 * one when data or list is null.
 */
package app.api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.module.user.model.TeenagersStatusBean
import io.reactivex.rxjava3.functions.Function

object TeenagersStatusRecordMapper : Function<ResultBean<*>, TeenagersStatusBean> {
    override fun apply(o: ResultBean<*>): TeenagersStatusBean {
        if (!o.isSuccess) {
            // Unsuccessful results stop here with the server's code, message and the whole bean.
            throw ServerException(o.code, o.msg, o)
        }
        return (o.data as ResultListBean<*>?)?.list as TeenagersStatusBean? ?: TeenagersStatusBean()
    }
}
