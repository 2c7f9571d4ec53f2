// Stand-in for the Tencent IM SDK's V2TIMCustomElem (the real SDK is native): the body of a custom
// message, the app's own bytes.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return null;
    }
}
