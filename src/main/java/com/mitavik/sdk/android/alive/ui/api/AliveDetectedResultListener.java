/*
 * The result of one liveness detection started through AliveUiManager: cancelled, failed with a
 * message and the captured feature image id, or passed with a score and that image id. The caller
 * hands the image id on to its server, which gives the verdict.
 */
package com.mitavik.sdk.android.alive.ui.api;

public interface AliveDetectedResultListener {
    void cancel(String callbackMsg);

    void fail(String callbackMsg, String featureImageId);

    void success(double score, String featureImageId);
}
