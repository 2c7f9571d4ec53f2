/*
 * Call-API calls, in the style of api.ChatApi: voidCall tells the server that the matching call
 * with a user is void (call/moveMatchingRelated); the others place, answer, refuse and end calls,
 * run the simulated call and rate a call. Each unwraps the reply: a failed reply (code other than
 * 200) reaches the subscriber as a ServerException.
 */
package api

import com.mm.common.data.model.CallResultBean
import com.mm.common.data.model.EnterIdBean
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.http.model.ResultBean
import com.mm.lib.base.http.model.ResultListBean
import com.mm.module.message.model.CallScoreBean
import com.mm.module.message.model.ManualTouchSimulated
import com.mm.module.message.model.VideoCommentBean
import okhttp3.RequestBody
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

object ThreadDispatcher {
    val api: CallApi get() = ServiceLocator.getInstance().get(CallApi::class.java)

    @JvmStatic
    fun voidCall(userId: String): Observable<*> {
        val params = HashMap<String, Any>()
        params["user_id"] = userId
        return api.moveMatchingRelated(IBaseHttpService.mapToRequestBody(params)).toObservable()
            .map { if (it.isSuccess) it else throw ServerException(it.code, it.msg, it) }
    }

    /** Places a call of the given kind (call/videoCall, voiceCall, ...) to the user. */
    @JvmStatic
    fun placeCall(kind: String, toUserId: String): Observable<CallResultBean> {
        val body = body("to_user_id" to toUserId)
        val request = when (kind) {
            "voiceCall" -> api.voiceCall(body)
            "videoInviteCall" -> api.videoInviteCall(body)
            "voiceInviteCall" -> api.voiceInviteCall(body)
            "videoAppointmentCall" -> api.videoAppointmentCall(body)
            "videoMaleInviteCall" -> api.videoMaleInviteCall(body)
            else -> api.videoCall(body)
        }
        return request.toObservable().map { it.listOf() }
    }

    /** Answers the call (call/Answer). */
    @JvmStatic
    fun answerCall(callId: String): Observable<*> = api.answer(body("match_call_id" to callId)).toObservable().map { it.listOf() }

    /** Refuses an incoming call (call/refuse). */
    @JvmStatic
    fun refuseCall(callId: String): Observable<*> = api.refuse(body("match_call_id" to callId)).toObservable().map { it.listOf() }

    /** Ends a call that was not answered (call/Hangup). */
    @JvmStatic
    fun cancelCall(callId: String): Observable<*> = api.hangUp(body("match_call_id" to callId)).toObservable().map { it.listOf() }

    /** Ends a call in progress (call/AnswerHangup). */
    @JvmStatic
    fun hangUpCall(callId: String): Observable<*> = api.answerHangup(body("match_call_id" to callId)).toObservable().map { it.listOf() }

    /** The caller starts the answered call (call/startCall). */
    @JvmStatic
    fun startCall(callId: String): Observable<*> = api.startCall(body("match_call_id" to callId)).toObservable().map { it.listOf() }

    /** Whether the man's coins cover the call before he answers (message/maleCallCheck). */
    @JvmStatic
    fun maleCallCheck(callId: String): Observable<*> = api.maleCallCheck(body("match_call_id" to callId)).toObservable().map { it.listOf() }

    /** Ends the simulated call's speed match (call/Automatic). */
    @JvmStatic
    fun autoHangupCall(type: String, enterId: Int): Observable<*> =
        api.automaticCall(body("type" to type, "enter_id" to enterId)).toObservable().map { it.listOf() }

    /** The simulated call to the user (call/videoSimulatedCall). */
    @JvmStatic
    fun simulateCall(toUserId: String, scene: String): Observable<CallResultBean> =
        api.videoSimulatedCall(body("to_user_id" to toUserId, "scene" to scene)).toObservable().map { it.listOf() }

    /** Reports the scene that set off a simulated call with the user (call/manualTouchSimulated). */
    @JvmStatic
    fun manualTouchSimulated(toUserId: String, scene: String): Observable<ManualTouchSimulated> =
        api.manualTouchSimulated(body("to_user_id" to toUserId, "scene" to scene)).toObservable().map { it.dataOf() }

    /** Enters the speed match after a simulated call (call/simulatedRobChat). */
    @JvmStatic
    fun simulateRobChat(scene: String): Observable<EnterIdBean> =
        api.simulatedRobChat(body("scene" to scene)).toObservable().map { it.dataOf() }

    /** Keeps the speed match alive (call/pageHeartBeat). */
    @JvmStatic
    fun speedMatchHeartbeat(enterId: String, type: String): Observable<*> =
        api.pageHeartBeat(body("enter_id" to enterId, "type" to type)).toObservable().map { it.dataOf() }

    /** The score labels offered after the call (call/getCallScoreLabel). */
    @JvmStatic
    fun callScoreLabels(callId: String): Observable<VideoCommentBean> =
        api.getCallScoreLabel(body("match_call_id" to callId)).toObservable().map { it.dataOf() }

    /** Rates the call: score, comment and the chosen labels' ids (call/callScore). */
    @JvmStatic
    fun submitCallScore(callId: Int, score: Int, comment: String, labelIds: String): Observable<CallScoreBean> =
        api.callScore(body("match_call_id" to callId, "score" to score, "content" to comment, "label_ids" to labelIds))
            .toObservable().map { it.dataOf() }

    private fun body(vararg params: Pair<String, Any>): RequestBody = IBaseHttpService.mapToRequestBody(hashMapOf(*params))

    private fun <T : Any> ResultBean<T>.dataOf(): T = if (isSuccess) data else throw ServerException(code, msg, this)

    private fun <T : Any> ResultBean<ResultListBean<T>>.listOf(): T = dataOf().list
}
