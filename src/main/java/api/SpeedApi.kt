/*
 * The speed-match endpoints (POST, JSON body): video-push invites, starting a match, the
 * receive-pushes switch, the list of waiting match requests and grabbing one, and leaving a match
 * (CallApi's robChat/exit). Each answer is unwrapped (a failed ResultBean becomes a
 * ServerException) and delivered on the main thread.
 */
package api

import app.api.AlwaysTrueMapper
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.lib.common.utils.toObservable
import com.mm.module.speed.model.SpeedPushBean
import com.mm.module.speed.model.SpeedPushInfoBean
import com.mm.module.speed.model.VideoPushBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import reactive.PendingRequest
import retrofit2.http.Body
import retrofit2.http.POST
import service.ServiceLocator

object SpeedApi {

    val api: SpeedService by lazy { ServiceLocator.instance.getService(SpeedService::class.java) }

    private fun body(vararg params: Pair<String, Any?>): RequestBody = IBaseHttpService.mapToRequestBody(mapOf(*params))

    /** A video-push invite; type "change" asks for another one than the invite on screen. */
    @JvmStatic
    fun requestVideoPush(type: String): Observable<VideoPushBean> =
        api.videoPush(body("type" to type)).map(ObjectDataMapper).cast(VideoPushBean::class.java).toObservable()

    /** Starts a voice or video match ("voice"/"video"); code 403 means too few coins. */
    @JvmStatic
    fun speedPushInfo(category: String?): Observable<SpeedPushInfoBean> =
        api.speedPushInfo(body("category" to category)).map(ObjectDataMapper).cast(SpeedPushInfoBean::class.java).toObservable()

    /** Switches receiving speed-match requests on ("Y") or off ("N"). */
    @JvmStatic
    fun speedPushSet(status: String): Observable<Boolean> =
        api.speedPushSet(body("status" to status)).map(AlwaysTrueMapper).toObservable()

    /** The match requests waiting to be grabbed, of one category, or of all when it is empty. */
    @JvmStatic
    fun speedPushList(category: String): Observable<List<SpeedPushBean>> =
        api.speedPushList(body("category" to category)).map(ListDataMapper)
            .map { list -> list.filterIsInstance<SpeedPushBean>() }.toObservable()

    /** Takes a waiting request; it fails when another user has taken it or it was withdrawn. */
    @JvmStatic
    fun grabSpeedPush(pushId: String): Observable<Boolean> =
        api.grabSpeedPush(body("push_id" to pushId)).map(AlwaysTrueMapper).toObservable()

    /** Leaves the match started for this category. */
    @JvmStatic
    fun exitRobChat(category: String?): Observable<Boolean> =
        ServiceLocator.instance.getService(CallApi::class.java).exitRobChat(body("category" to category))
            .map(AlwaysTrueMapper).toObservable()

    interface SpeedService {
        @POST("speed/videoPush")
        fun videoPush(@Body body: RequestBody): PendingRequest<ResultBean<VideoPushBean>>

        @POST("speed/speedPushInfo")
        fun speedPushInfo(@Body body: RequestBody): PendingRequest<ResultBean<SpeedPushInfoBean>>

        @POST("speed/speedPushSet")
        fun speedPushSet(@Body body: RequestBody): PendingRequest<ResultBean<Any>>

        @POST("speed/speedPushList")
        fun speedPushList(@Body body: RequestBody): PendingRequest<ResultBean<ResultListBean<List<SpeedPushBean>>>>

        @POST("speed/grabSpeedPush")
        fun grabSpeedPush(@Body body: RequestBody): PendingRequest<ResultBean<Any>>
    }
}
