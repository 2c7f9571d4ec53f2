/*
 * The speed-push API as the speed module calls it: a scheduled video-push invite, starting a voice
 * or video match (under both names its callers use) and the receive-pushes switch, through
 * SpeedApi's endpoints. Results arrive on the main thread.
 */
package api

import com.mm.module.speed.model.SpeedPushInfoBean
import com.mm.module.speed.model.VideoPushBean
import io.reactivex.rxjava3.core.Observable

object PayRouter {

    /** The invite of a scheduled video push. */
    @JvmStatic
    fun videoPush(): Observable<VideoPushBean> = SpeedApi.requestVideoPush("push")

    @JvmStatic
    fun speedPushInfo(category: String?): Observable<SpeedPushInfoBean> = SpeedApi.speedPushInfo(category)

    @JvmStatic
    fun getSpeedPushInfo(type: String?): Observable<SpeedPushInfoBean> = SpeedApi.speedPushInfo(type)

    @JvmStatic
    fun speedPushSet(status: String): Observable<Boolean> = SpeedApi.speedPushSet(status)
}
