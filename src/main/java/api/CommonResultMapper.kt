/*
 * Maps a ResultBean to a CommonResultBean: failure throws ServerException with code, msg and bean;
 * success casts data, and null data becomes a new CommonResultBean.
 */
package api

import com.mm.common.data.model.CommonResultBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import io.reactivex.rxjava3.functions.Function

object CommonResultMapper : Function<ResultBean<*>, CommonResultBean> {

    override fun apply(it: ResultBean<*>): CommonResultBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as CommonResultBean? ?: CommonResultBean()
        }
    }
}
