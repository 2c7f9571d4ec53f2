// Stand-in for TRTC's TRTCStatistics (the real SDK is native): per-stream statistics handed to
// TRTCCloudListener.onStatistics. No stream is measured here.
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCStatistics {
    public ArrayList<TRTCLocalStatistics> localArray = new ArrayList<>();

    public static class TRTCLocalStatistics {
        public int width;
        public int height;
        public int frameRate;
        public int videoBitrate;
        public int streamType;
    }
}
