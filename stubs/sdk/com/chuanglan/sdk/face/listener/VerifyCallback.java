// Stand-in for the Chuanglan face-verification SDK's VerifyCallback (a private, native SDK): the
// outcome of one verification.
package com.chuanglan.sdk.face.listener;

import com.chuanglan.sdk.face.entity.VerifyResponse;

public interface VerifyCallback {
    void onResult(VerifyResponse response);
}
