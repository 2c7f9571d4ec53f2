// Stand-in for TRTC's TRTCCloudListener (the real SDK is native): room, stream and device events,
// reported by TRTCCloud on the main thread, and the local frame-processing hook.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    /**
     * TRTCCloud here only stores this listener and never calls it, unlike the real SDK, which
     * passes each captured frame through onProcessVideoFrame.
     */
    public interface TRTCVideoFrameListener {
        void onGLContextCreated();

        int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame);

        void onGLContextDestory();
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onCameraDidReady() {
    }

    public void onMicDidReady() {
    }

    public void onSendFirstLocalVideoFrame(int streamType) {
    }

    public void onSendFirstLocalAudioFrame() {
    }

    public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle extraInfo) {
    }

    public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle extraInfo) {
    }

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onFirstAudioFrame(String userId) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVideoSizeChanged(String userId, int streamType, int newWidth, int newHeight) {
    }

    public void onAudioRouteChanged(int newRoute, int oldRoute) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onStatistics(TRTCStatistics statistics) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onStartPublishing(int err, String errMsg) {
    }

    public void onStopPublishing(int err, String errMsg) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionRecovery() {
    }

    public void onStartPublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {
    }
}
