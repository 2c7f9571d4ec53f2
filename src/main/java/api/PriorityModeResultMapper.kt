/*
 * Maps a ResultBean to a PriorityModeBean: failure throws ServerException with code, msg and the
 * bean itself; success casts data, substituting a new PriorityModeBean when data is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.PriorityModeBean
import io.reactivex.rxjava3.functions.Function

object PriorityModeResultMapper : Function<ResultBean<*>, PriorityModeBean> {

    override fun apply(it: ResultBean<*>): PriorityModeBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as PriorityModeBean? ?: PriorityModeBean()
        }
    }
}
