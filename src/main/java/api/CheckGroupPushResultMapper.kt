/*
 * Maps a ResultBean to a CheckGroupPushBean: failure throws ServerException with code, msg and the
 * bean itself; success casts data, using a new CheckGroupPushBean when data is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.CheckGroupPushBean
import io.reactivex.rxjava3.functions.Function

object CheckGroupPushResultMapper : Function<ResultBean<*>, CheckGroupPushBean> {

    override fun apply(it: ResultBean<*>): CheckGroupPushBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as CheckGroupPushBean? ?: CheckGroupPushBean()
        }
    }
}
