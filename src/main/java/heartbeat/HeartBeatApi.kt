/*
 * The online heartbeat that MainViewModel sends every 25 seconds: an empty POST to user/heartBeat
 * whose reply is only checked for success.
 */
package heartbeat

import app.api.AlwaysTrueMapper
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import reactive.PendingRequest
import retrofit2.http.Body
import retrofit2.http.POST
import service.ServiceLocator

object HeartBeatApi {

    val api: HeartBeatService by lazy { ServiceLocator.instance.getService(HeartBeatService::class.java) }

    /** Emits true once the server has taken the heartbeat; a failure reaches onError. */
    @JvmStatic
    fun heartBeat(): Observable<Boolean> {
        val params = HashMap<String, Any>()
        return api.heartBeat(IBaseHttpService.mapToRequestBody(params))
            .toObservable()
            .map(AlwaysTrueMapper)
    }

    interface HeartBeatService {
        @POST("user/heartBeat")
        fun heartBeat(@Body body: RequestBody): PendingRequest<ResultBean<Any>>
    }
}
