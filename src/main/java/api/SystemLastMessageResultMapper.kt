/*
 * Maps a ResultBean to a SystemLastMessageBean: failure throws ServerException carrying code, msg
 * and bean; success takes list from the ResultListBean data, falling back to a new
 * SystemLastMessageBean when data or list is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.module.message.model.SystemLastMessageBean
import io.reactivex.rxjava3.functions.Function

object SystemLastMessageResultMapper : Function<ResultBean<*>, SystemLastMessageBean> {

    override fun apply(it: ResultBean<*>): SystemLastMessageBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            (it.data as ResultListBean<*>?)?.list as SystemLastMessageBean? ?: SystemLastMessageBean()
        }
    }
}
