// Stand-in for TRTC's TXDeviceManager (the real SDK is native): camera and audio-route control.
// There is no camera or speaker here; the calls record the chosen camera and route.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    boolean frontCamera = true;
    TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }

    public int setAudioRoute(TXAudioRoute route) {
        audioRoute = route;
        return 0;
    }
}
