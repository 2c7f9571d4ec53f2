// Stand-in for TRTC's TXCloudVideoView (the real SDK is native): the view a local or remote video
// stream is drawn into. Nothing is drawn here, as no stream exists in this process.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
