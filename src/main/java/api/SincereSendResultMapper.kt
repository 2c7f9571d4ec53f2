/*
 * Maps a ResultBean to a SincereSendBean: failure throws ServerException with code, msg and bean;
 * success casts data, falling back to a new SincereSendBean for null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.SincereSendBean
import io.reactivex.rxjava3.functions.Function

object SincereSendResultMapper : Function<ResultBean<*>, SincereSendBean> {

    override fun apply(it: ResultBean<*>): SincereSendBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as SincereSendBean? ?: SincereSendBean()
        }
    }
}
