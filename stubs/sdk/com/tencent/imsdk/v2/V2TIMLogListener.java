// Stand-in for the Tencent IM SDK's V2TIMLogListener (the real SDK is native): receives the SDK's
// log lines at or above the level set in V2TIMSDKConfig.
package com.tencent.imsdk.v2;

public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {
    }
}
