/*
 * Stand-in for the Alibaba DTF face SDK's DTFacadeBuilder (a private SDK that films the face on the
 * device). No camera exists here, so verify passes nobody: it reports that the capture could not
 * run (code 1001, system error) with a fresh device token. The caller hands the certifyId on to
 * its server, which gives the verdict.
 */
package com.dtf.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class DTFacadeBuilder {
    static final int CODE_SYSTEM_ERROR = 1001;

    private static Object networkProxy;
    private final Context context;

    private DTFacadeBuilder(Context context) {
        this.context = context;
    }

    /** The object the SDK would send its network calls through; no call is made here. */
    public static void setNetworkProxy(Object proxy) {
        networkProxy = proxy;
    }

    public static DTFacadeBuilder create(Context context) {
        return new DTFacadeBuilder(context);
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, Object> extParams, DTCallback callback) {
        DTResponse response = new DTResponse();
        response.code = CODE_SYSTEM_ERROR;
        response.reason = "no camera on this device";
        response.deviceToken = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
