// Stand-in for the FaceUnity SDK's registration entry, collapsed in the app's imports to
// beautycore.BeautySdkManager (its real name is not visible there). Registration checks the SDK
// licence key; there is no licence service here, so it always reports a failure.
package com.faceunity.core.beautycore;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.sdklog.LogConfig;

public class BeautySdkManager {
    static LogConfig.Level kitLogLevel;
    static LogConfig.Level coreLogLevel;

    public static void setKitLogLevel(LogConfig.Level level) {
        kitLogLevel = level;
    }

    public static void setCoreLogLevel(LogConfig.Level level) {
        coreLogLevel = level;
    }

    public static void register(Context context, byte[] licenceKey, OperateCallback callback) {
        callback.onFail(-1, "no licence service in this build: the licence key is not checked");
    }
}
