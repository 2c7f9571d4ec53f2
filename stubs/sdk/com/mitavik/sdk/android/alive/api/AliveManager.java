// Stand-in for the liveness SDK's AliveManager (part of a private SDK that films the face and runs
// liveness models on the device): keeps the settings that init is given. No detection runs here.
package com.mitavik.sdk.android.alive.api;

import android.content.Context;

import com.mitavik.baseui.utils.ResUtils;

public class AliveManager {
    private static final AliveManager INSTANCE = new AliveManager();

    Context context;
    Boolean isOver;
    String remoteAliveUrl;
    String userId;
    String telephone;
    Object videoRecordListener;

    public static AliveManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Boolean isOver, String remoteAliveUrl, String userId, String telephone) {
        this.context = context.getApplicationContext();
        this.isOver = isOver;
        this.remoteAliveUrl = remoteAliveUrl;
        this.userId = userId;
        this.telephone = telephone;
        ResUtils.init(context);
    }

    /** The listener for the detection's video recording; the app only clears it. */
    public void setIVideoRecordListener(Object listener) {
        videoRecordListener = listener;
    }
}
