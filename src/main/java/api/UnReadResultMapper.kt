/*
 * Maps a ResultBean to an UnReadBean: failure throws ServerException with code, msg and bean;
 * success takes list from the ResultListBean data, and a null data or list yields a new
 * UnReadBean.
 */
package api

import com.mm.common.data.model.UnReadBean
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import io.reactivex.rxjava3.functions.Function

object UnReadResultMapper : Function<ResultBean<*>, UnReadBean> {

    override fun apply(it: ResultBean<*>): UnReadBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            (it.data as ResultListBean<*>?)?.list as UnReadBean? ?: UnReadBean()
        }
    }
}
