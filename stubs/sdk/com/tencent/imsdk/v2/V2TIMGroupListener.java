// Stand-in for the Tencent IM SDK's V2TIMGroupListener (the real SDK is native). Custom data is
// pushed to a group only by the IM server's REST API, which has no counterpart in this process.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
