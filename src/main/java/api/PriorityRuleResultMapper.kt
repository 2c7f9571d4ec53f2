/*
 * Maps a ResultBean to a PriorityRuleBean: failure throws ServerException carrying code, msg and
 * the bean itself; success casts data, using a new PriorityRuleBean when data is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.PriorityRuleBean
import io.reactivex.rxjava3.functions.Function

object PriorityRuleResultMapper : Function<ResultBean<*>, PriorityRuleBean> {

    override fun apply(it: ResultBean<*>): PriorityRuleBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as PriorityRuleBean? ?: PriorityRuleBean()
        }
    }
}
