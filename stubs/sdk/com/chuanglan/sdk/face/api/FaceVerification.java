/*
 * Stand-in for the Chuanglan face-verification SDK's FaceVerification (a private SDK that films
 * the face and runs liveness models on the device). No camera or model exists here, so the stand-in
 * passes nobody: faceVerify reports that the device step could not run (code 10001, inner code
 * 1001), with a fresh certifyId and deviceToken for this attempt. The app sends these to its
 * backend, and the backend's answer is the verdict.
 */
package com.chuanglan.sdk.face.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.chuanglan.sdk.face.listener.VerifyCallback;

import java.util.UUID;

public class FaceVerification {
    static final int CODE_VERIFY_FAILED = 10001;
    static final int INNER_CODE_DEVICE_UNAVAILABLE = 1001;

    private static Application application;
    private static String appId;
    private static VerifyConfig verifyConfig;

    public static void initWithAppId(Application application, String appId) {
        FaceVerification.application = application;
        FaceVerification.appId = appId;
    }

    public static void setVerifyConfig(VerifyConfig config) {
        verifyConfig = config;
    }

    public static void faceVerify(VerifyCallback callback) {
        VerifyResponse response = new VerifyResponse();
        response.code = CODE_VERIFY_FAILED;
        response.msg = "认证失败";
        response.innerCode = INNER_CODE_DEVICE_UNAVAILABLE;
        response.innerMsg = application == null ? "SDK not initialised"
                : "no camera or liveness model on this device";
        response.certifyId = UUID.randomUUID().toString().replace("-", "");
        response.deviceToken = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(response));
    }
}
