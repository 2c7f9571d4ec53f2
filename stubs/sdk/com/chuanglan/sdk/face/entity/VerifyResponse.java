// Stand-in for the Chuanglan face-verification SDK's VerifyResponse (a private, native SDK): the
// SDK-side outcome of one verification. The verdict is the app backend's, reached with certifyId.
package com.chuanglan.sdk.face.entity;

public class VerifyResponse {
    public int code;
    public String msg;
    public int innerCode;
    public String innerMsg;
    public String deviceToken;
    public String certifyId;
    public String videoFilePath;
    public byte[] bitmap;

    @Override
    public String toString() {
        return "VerifyResponse{code=" + code + ", msg=" + msg + ", innerCode=" + innerCode
                + ", innerMsg=" + innerMsg + ", certifyId=" + certifyId + "}";
    }
}
