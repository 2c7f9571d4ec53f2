/*
 * Maps a ResultBean to a ChatSettingBean: failure throws ServerException with code, msg and bean;
 * success casts data, using a new ChatSettingBean when data is null.
 */
package api

import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.module.message.model.ChatSettingBean
import io.reactivex.rxjava3.functions.Function

object ChatSettingResultMapper : Function<ResultBean<*>, ChatSettingBean> {

    override fun apply(it: ResultBean<*>): ChatSettingBean {
        return if (!it.isSuccess) {
            throw ServerException(it.code, it.msg, it)
        } else {
            it.data as ChatSettingBean? ?: ChatSettingBean()
        }
    }
}
