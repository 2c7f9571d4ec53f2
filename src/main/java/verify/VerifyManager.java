/*
 * Runs a face verification by getting a certifyId, either from a server or from the copy cached in
 * shared preferences, passing it to DTFacadeBuilder's verify, and reporting the result through
 * CallbackHelper. Control goes from submitVerify on the "verify_thread_pool" thread to
 * checkCertifyId, which reuses the cache or calls requestCertifyId. Both routes end in runVerify,
 * which posts startVerify to the main thread. The shared idle flag allows one verification at a
 * time: startVerify claims it, and handleVerifyResult or startVerify's exception path releases it.
 * The face_id, face_lastaction and face_expiry keys are written after a successful request and
 * cleared before each verification.
 */
package verify;

import app.ContextHolder;

import callback.CallbackHelper;

import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.dtf.face.api.DTFacadeBuilder;
import com.dtf.face.api.DTResponse;

import common.StringUtils;

import constant.ResultCode;
import constant.UrlConfig;

import net.ApiService;
import net.RequestCallback;
import net.RequestClient;
import net.RequestConfig;

import thread.MainThread;
import thread.ThreadPools;

import util.LogUtils;
import util.SpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class VerifyManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile VerifyManager instance;
    /**
     * True while no verification is running. Only startVerify sets it to false, and only
     * handleVerifyResult or startVerify's catch block sets it back to true.
     */
    public AtomicBoolean idle = new AtomicBoolean(true);

    public static VerifyManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new VerifyManager();
                }
            }
        }
        return instance;
    }


    /**
     * Empties the id and sets the expiry to zero, so isCertifyIdValid fails on both counts until
     * requestCertifyId stores a new id. Resetting the action key to LIVENESS cannot make the cache
     * valid by itself.
     */
    public final void clearCertifyCache() {
        SpUtils.putString(ContextHolder.getContext(), "face_id", "");
        SpUtils.putString(ContextHolder.getContext(), "face_lastaction", "LIVENESS");
        SpUtils.putLong(ContextHolder.getContext(), "face_expiry", 0L);
    }

    public void runVerify(final VerifyConfig config, final String certifyId, final VerifyCallback callback) {
        // Makes startVerify always run on the main thread, whichever thread calls this method.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                startVerify(config, certifyId, callback);
            }
        });
    }

    public void submitVerify(final VerifyConfig config, final VerifyCallback callback) {
        // Moves the cache check and any network request off the caller's thread onto the pool
        // named verify_thread_pool.
        ThreadPools.get("verify_thread_pool").execute(new Runnable() {
            @Override
            public void run() {
                checkCertifyId(config, callback);
            }
        });
    }

    public void requestCertifyId(final VerifyConfig config, final VerifyCallback callback) {
        Map params = ApiService.getInstance().buildCertifyIdParams(config.getActionModel());
        String url = UrlConfig.getCertifyIdUrl();
        RequestClient requestClient = new RequestClient(url);
        Map headers = new HashMap<>(1);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        RequestConfig httpConfig = new RequestConfig();

        // The connect and read timeouts each get half of the verify timeout. For example, 10000
        // gives 5000 to each, so the two phases together stay within the configured value.
        httpConfig.setConnectTimeout(config.getVerifyTimeout() / 2);
        httpConfig.setReadTimeout(config.getVerifyTimeout() / 2);

        requestClient.post(params, headers, httpConfig, new RequestCallback() {
            @Override
            public void onFailure(int responseCode, String response) {
                // A transport failure is reported as NET_REQUEST_FAIL_CODE, with the HTTP status
                // kept as the inner code.
                CallbackHelper.notifyFailure(ResultCode.NET_REQUEST_FAIL_CODE.getCode(), ResultCode.NET_REQUEST_FAIL_CODE.getMsg(), responseCode, "getCertifyIdRequest" + response, callback);
            }

            @Override
            public void onSuccess(int responseCode, String response) {
                try {
                    LogUtils.log("PROCESS_SDK_LOGTAG<-->", "getCertifyId  success-->", responseCode);
                    LogUtils.logResponse("NET_INFO_SDK_LOGTAG<-->", "getCertifyId response-->", response);
                    if (StringUtils.isNotEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseStatus = jsonObject.optString("code");
                        // A response counts as success only when its "code" string equals
                        // ID_REQUEST_SUCCESS_CODE's message. A missing code reads as empty and
                        // takes the failure branch.
                        if (ResultCode.ID_REQUEST_SUCCESS_CODE.getMsg().equals(responseStatus)) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            if (dataObject != null) {
                                String certifyId = dataObject.optString("certifyId");

                                if (StringUtils.isNotEmpty(certifyId)) {
                                    // All three cache keys are written together so that a later
                                    // isCertifyIdValid finds a matching id, action and expiry. For
                                    // example, an id stored at time T can be reused until T +
                                    // 900000 ms, but only for the same action model.
                                    SpUtils.putString(ContextHolder.getContext(), "face_id", certifyId);
                                    SpUtils.putString(ContextHolder.getContext(), "face_lastaction", config.getActionModel());
                                    // certifyId 缓存 15 分钟
                                    SpUtils.putLong(ContextHolder.getContext(), "face_expiry", System.currentTimeMillis() + 900000L);
                                    // When callback is null, the id is only cached and no
                                    // verification starts.
                                    if (callback != null) {
                                        runVerify(config, certifyId, callback);
                                    }
                                } else {
                                    // A success code without a certifyId is still reported as
                                    // ID_REQUEST_FAILED_CODE.
                                    CallbackHelper.notifyFailure(ResultCode.ID_REQUEST_FAILED_CODE.getCode(), ResultCode.ID_REQUEST_FAILED_CODE.getMsg(), Integer.parseInt(responseStatus), "getCertifyIdRequest" + response, callback);
                                }

                            } else {
                                CallbackHelper.notifyFailure(ResultCode.ID_REQUEST_FAILED_CODE.getCode(), ResultCode.ID_REQUEST_FAILED_CODE.getMsg(), Integer.parseInt(responseStatus), "getCertifyIdRequest" + response, callback);
                            }
                        } else {
                            // The body's code goes through Integer.parseInt to become the inner
                            // code. A non-numeric or empty code throws here and is reported by the
                            // catch below as SDK_EXECPTION_CODE instead.
                            CallbackHelper.notifyFailure(ResultCode.ID_REQUEST_FAILED_CODE.getCode(), ResultCode.ID_REQUEST_FAILED_CODE.getMsg(), Integer.parseInt(responseStatus), "getCertifyIdRequest" + response, callback);
                        }
                    } else {
                        // The body is empty, so there is no code to parse, and the HTTP status is
                        // used as the inner code.
                        CallbackHelper.notifyFailure(ResultCode.ID_REQUEST_FAILED_CODE.getCode(), ResultCode.ID_REQUEST_FAILED_CODE.getMsg(), responseCode, "getCertifyIdRequest" + response, callback);
                    }
                } catch (Exception e) {
                    // Any JSON or number-parsing error from the branches above ends up here as
                    // SDK_EXECPTION_CODE.
                    CallbackHelper.notifyFailure(ResultCode.SDK_EXECPTION_CODE.getCode(), ResultCode.SDK_EXECPTION_CODE.getMsg(), ResultCode.SDK_EXECPTION_CODE.getInnerCode(), "getCertifyIdRequest" + e, callback);
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Maps the SDK response onto a VerifyResponse. Only an inner code equal to
     * VERIFY_SUCCESS_CODE's inner code counts as success; every other code becomes
     * VERIFY_FAILED_CODE. The raw code and a localized reason are kept as innerCode and innerMsg.
     * A null response still notifies the callback, with an unfilled VerifyResponse. The method
     * always releases idle and returns true to the verify lambda.
     */
    public final boolean handleVerifyResult(String certifyId, VerifyConfig config, VerifyCallback callback, DTResponse response) {
        VerifyResponse result = new VerifyResponse();

        if (response != null) {
            if (response.code == ResultCode.VERIFY_SUCCESS_CODE.getInnerCode()) {
                result.code = ResultCode.VERIFY_SUCCESS_CODE.getCode();
                result.msg = ResultCode.VERIFY_SUCCESS_CODE.getMsg();

            } else {
                result.code = ResultCode.VERIFY_FAILED_CODE.getCode();
                result.msg = ResultCode.VERIFY_FAILED_CODE.getMsg();
            }
            result.innerCode = response.code;
            result.innerMsg = StringUtils.getReasonMsg(ContextHolder.getContext(), response.reason);
            result.deviceToken = response.deviceToken;
            result.certifyId = certifyId;
            result.videoFilePath = response.videoFilePath;

            // The bitmap is passed on only when the config asks for it; otherwise result.bitmap
            // keeps its default.
            if (config.isUseBitmap()) {
                result.bitmap = response.bitmap;
            }

        }
        CallbackHelper.notifyResult(result, callback);

        idle.set(true);
        return true;
    }

    /**
     * Runs on the pool thread. Any exception from reading the config or the cache becomes an
     * SDK_EXECPTION_CODE failure instead of escaping to the executor.
     */
    public final void checkCertifyId(VerifyConfig config, VerifyCallback callback) {

        try {
            LogUtils.log("PROCESS_SDK_LOGTAG<-->", "checkCertifyId-->", config.toString());
            if (isCertifyIdValid(config)) {
                LogUtils.log("PROCESS_SDK_LOGTAG<-->", "certifyIdValid-->");
                // As in requestCertifyId, a null callback ends the flow here without starting a
                // verification.
                if (callback != null) {
                    String certifyId = SpUtils.getString(ContextHolder.getContext(), "face_id", "");
                    runVerify(config, certifyId, callback);
                }
            } else {
                LogUtils.log("PROCESS_SDK_LOGTAG<-->", "certifyId invalid-->");
                requestCertifyId(config, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallbackHelper.notifyFailure(ResultCode.SDK_EXECPTION_CODE.getCode(), ResultCode.SDK_EXECPTION_CODE.getMsg(), ResultCode.SDK_EXECPTION_CODE.getInnerCode(), "checkCertifyId" + e, callback);
        }

    }

    /**
     * 检查本地缓存的认证id是否仍然有效
     */
    public final boolean isCertifyIdValid(VerifyConfig config) {

        long localExpiry = SpUtils.getLong(ContextHolder.getContext(), "face_expiry", 0L);
        String localAction = SpUtils.getString(ContextHolder.getContext(), "face_lastaction", "");
        String certifyId = SpUtils.getString(ContextHolder.getContext(), "face_id", "");
        // The cache is valid only when an id exists, the current time is strictly before the
        // stored expiry, and the action model matches the one the id was issued for. For example,
        // an expiry of 901000 accepts a check at 900999 but not one at 901000. A different action
        // model forces a new request.
        return StringUtils.isNotEmpty(certifyId) && System.currentTimeMillis() < localExpiry && config.getActionModel().equals(localAction);
    }

    /**
     * 开始认证
     *
     * @param certifyId 认证id
     * @param callback  回调
     */
    public final void startVerify(final VerifyConfig config, final String certifyId, final VerifyCallback callback) {
        try {
            LogUtils.log("PROCESS_SDK_LOGTAG<-->", "verify-->");

            // getAndSet claims the flag atomically, so when two calls race, only one starts the
            // SDK. The other receives SDK_REPEAT_CODE and leaves idle unchanged.
            if (idle.getAndSet(false)) {
                // The proxy is set on DTFacadeBuilder before create. The cache is then cleared, so
                // each cached id is used for at most one attempt and any retry requests a fresh
                // id.
                DTFacadeBuilder.setNetworkProxy(new PayRouter(config));
                // 开始认证前清除本地缓存的认证id
                clearCertifyCache();
                // The map holds the orientation, the video flag and, only when it is set, the
                // progress colour, so a capacity of 3 fits every entry.
                HashMap<String, Object> extParams = new HashMap<String, Object>(3);
                extParams.put("ext_params_key_screen_orientation", config.getScreenOrientation());
                extParams.put("ext_params_key_use_video", config.isUseVideo());
                if (StringUtils.isNotEmpty(config.getFaceProgressColor())) {
                    extParams.put("ext_params_key_face_progress_color", config.getFaceProgressColor());
                }

                // The lambda captures certifyId, config and callback so that the asynchronous
                // result can be mapped, and idle released, in handleVerifyResult.
                DTFacadeBuilder.create(ContextHolder.getContext()).verify(certifyId, config.isUseMsgBox(), extParams, (DTResponse response) -> VerifyManager.this.handleVerifyResult(certifyId, config, callback, response));

            } else {
                // The flag was already false, meaning a verification is in progress, so idle is
                // left untouched.
                CallbackHelper.notifyFailure(ResultCode.SDK_REPEAT_CODE.getCode(), ResultCode.SDK_REPEAT_CODE.getMsg(), ResultCode.SDK_REPEAT_CODE.getInnerCode(), "verify" + ResultCode.SDK_REPEAT_CODE.getMsg(), callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Releasing idle here stops an exception from create or verify from blocking every
            // later verification.
            idle.set(true);
            CallbackHelper.notifyFailure(ResultCode.SDK_EXECPTION_CODE.getCode(), ResultCode.SDK_EXECPTION_CODE.getMsg(), ResultCode.SDK_EXECPTION_CODE.getInnerCode(), "verify" + e, callback);
        }
    }
}
