// Stand-in for the liveness SDK's AliveDetectedActivity (the liveness detection screen; part of a private SDK that films the
// face on the device). It is a plain screen: there is no camera here, so it says so and detects
// nothing.
package com.mitavik.sdk.android.alive.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AliveDetectedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("活体检测不可用：没有摄像头");
        setContentView(text);
    }
}
