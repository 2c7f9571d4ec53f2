// Stand-in for the FaceUnity SDK's OperateCallback (the real SDK is native): the result of an SDK
// operation such as registration.
package com.faceunity.core.callback;

public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}
