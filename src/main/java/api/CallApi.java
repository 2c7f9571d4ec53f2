/*
 * Declares the call-related HTTP endpoints as a Retrofit interface. Each method posts a
 * caller-built okhttp RequestBody to a path relative to the configured base URL, and the reply
 * comes back wrapped in a PendingRequest. The interface adds no headers or query parameters, so the caller
 * chooses the body's fields and encoding. Most call-control replies nest a ResultListBean inside
 * ResultBean, while a few return a single value in ResultBean directly.
 */
package api;

import com.mm.common.data.model.CallResultBean;
import com.mm.common.data.model.EnterIdBean;
import com.mm.lib.base.http.model.ResultBean;
import com.mm.lib.base.http.model.ResultListBean;
import com.mm.module.message.model.CallAnswerBean;
import com.mm.module.message.model.CallHeartBeatBean;
import com.mm.module.message.model.CallScoreBean;
import com.mm.module.message.model.ManualTouchSimulated;
import com.mm.module.message.model.VideoCommentBean;

import reactive.PendingRequest;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, so renaming a method changes nothing
 * on the wire, but editing a path string changes which endpoint is called.
 */
public interface CallApi {
    //挂断
    @POST("call/Hangup")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> hangUp(@Body RequestBody responseBody);

    @POST("call/Automatic")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> automaticCall(@Body RequestBody responseBody);
    //预约视频通话
    @POST("call/videoAppointmentCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> videoAppointmentCall(@Body RequestBody responseBody);
    //语音邀请
    @POST("call/voiceInviteCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> voiceInviteCall(@Body RequestBody responseBody);
    //语音通话
    @POST("call/voiceCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> voiceCall(@Body RequestBody responseBody);

    /**
     * answerHangup and hangUp share a reply type but hit different paths, so swapping one call for
     * the other still compiles and reaches the other endpoint.
     */
    @POST("call/AnswerHangup")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> answerHangup(@Body RequestBody responseBody);

    @POST("call/videoSimulatedCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> videoSimulatedCall(@Body RequestBody responseBody);
    //开始通话
    @POST("call/startCall")
    PendingRequest<ResultBean<ResultListBean<CallAnswerBean>>> startCall(@Body RequestBody responseBody);
    //视频人脸检测
    @POST("call/checkVideoFaceShow")
    PendingRequest<ResultBean<Boolean>> checkVideoFaceShow(@Body RequestBody responseBody);

    /**
     * Unlike the call-start endpoints, this returns one EnterIdBean inside ResultBean rather than
     * a ResultListBean, so callers read the value without unwrapping a list.
     */
    @POST("call/simulatedRobChat")
    PendingRequest<ResultBean<EnterIdBean>> simulatedRobChat(@Body RequestBody responseBody);
    //视频通话
    @POST("call/videoCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> videoCall(@Body RequestBody responseBody);

    @POST("call/manualTouchSimulated")
    PendingRequest<ResultBean<ManualTouchSimulated>> manualTouchSimulated(@Body RequestBody responseBody);
    //视频邀请
    @POST("call/videoInviteCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> videoInviteCall(@Body RequestBody responseBody);

    /**
     * This is the only path here under message/ rather than call/ or robChat/, and it still
     * resolves against the same base URL.
     */
    @POST("message/maleCallCheck")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> maleCallCheck(@Body RequestBody responseBody);
    //通话页心跳
    @POST("call/pageHeartBeat")
    PendingRequest<ResultBean<CallHeartBeatBean>> pageHeartBeat(@Body RequestBody responseBody);
    //通话转匹配相关参数
    @POST("call/moveMatchingRelated")
    PendingRequest<ResultBean<Object>> moveMatchingRelated(@Body RequestBody responseBody);
    //通话评分
    @POST("call/callScore")
    PendingRequest<ResultBean<CallScoreBean>> callScore(@Body RequestBody responseBody);
    //接听
    @POST("call/Answer")
    PendingRequest<ResultBean<ResultListBean<CallAnswerBean>>> answer(@Body RequestBody responseBody);
    //获取通话评分标签
    @POST("call/getCallScoreLabel")
    PendingRequest<ResultBean<VideoCommentBean>> getCallScoreLabel(@Body RequestBody responseBody);
    //拒绝
    @POST("call/refuse")
    PendingRequest<ResultBean<ResultListBean<Boolean>>> refuse(@Body RequestBody responseBody);
    //退出robChat
    @POST("robChat/exit")
    PendingRequest<ResultBean<Boolean>> exitRobChat(@Body RequestBody responseBody);
    //男性视频邀请通话
    @POST("call/videoMaleInviteCall")
    PendingRequest<ResultBean<ResultListBean<CallResultBean>>> videoMaleInviteCall(@Body RequestBody responseBody);
}
