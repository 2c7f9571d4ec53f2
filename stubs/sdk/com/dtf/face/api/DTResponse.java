// Stand-in for the Alibaba DTF face SDK's DTResponse (a private, native SDK): the device-side
// outcome of one face capture. The verdict is the server's, reached with the certifyId.
package com.dtf.face.api;

public class DTResponse {
    public int code;
    public String reason;
    public String deviceToken;
    public String videoFilePath;
    public byte[] bitmap;
}
