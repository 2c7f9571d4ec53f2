/*
 * Stand-in for TRTC's TRTCCloud (the real LiteAV SDK is native and crashes on a JVM). It is a
 * device stand-in: no camera, microphone or network stream exists, so the media calls only record
 * what was asked (views, mutes, camera, audio route). Rooms are real within the process: a
 * process-wide room table holds who is in which room, so two TRTCCloud objects that enter the same
 * room see each other through onRemoteUserEnterRoom / onRemoteUserLeaveRoom. sharedInstance is the
 * app's session; a second party in this process (a test, or the host runner) is a plain
 * new TRTCCloud(context). Listener calls are posted to the main thread.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    /** Reported through onEnterRoom when the room or user id is missing. */
    private static final int ERR_ENTER_ROOM_PARAM_INVALID = -3316;

    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sharedInstance;

    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private String userId;
    private int roomId;

    TRTCCloudListener.TRTCVideoFrameListener frameListener;
    TRTCCloudDef.TRTCVideoEncParam encoderParam;
    TRTCCloudDef.TRTCNetworkQosParam qosParam;
    TRTCCloudDef.TRTCRenderParams localRenderParams;
    TXCloudVideoView localView;
    final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    final Set<String> mutedRemoteAudio = new HashSet<>();
    boolean localAudioStarted;
    boolean localVideoMuted;
    boolean localAudioMuted;

    public TRTCCloud(Context context) {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) sharedInstance = new TRTCCloud(context);
        return sharedInstance;
    }

    /** Frees the shared session; like the real SDK, a session still in a room leaves it. */
    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) {
            sharedInstance.leaveRoom();
            sharedInstance = null;
        }
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encoderParam = param;
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        qosParam = param;
    }

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType,
                                            TRTCCloudListener.TRTCVideoFrameListener listener) {
        frameListener = listener;
        return 0;
    }

    /** Enters params.roomId as params.userId; the scene (video or audio call) changes nothing here. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params == null || params.roomId <= 0 || params.userId == null || params.userId.isEmpty()) {
            post(() -> {
                for (TRTCCloudListener listener : listeners) listener.onEnterRoom(ERR_ENTER_ROOM_PARAM_INVALID);
            });
            return;
        }
        leaveRoom();
        List<TRTCCloud> others;
        List<String> otherIds = new ArrayList<>();
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.get(params.roomId);
            if (room == null) ROOMS.put(params.roomId, room = new ArrayList<>());
            others = new ArrayList<>(room);
            for (TRTCCloud other : others) otherIds.add(other.userId);
            room.add(this);
            userId = params.userId;
            roomId = params.roomId;
        }
        String me = userId;
        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
        post(() -> {
            for (TRTCCloudListener listener : listeners) listener.onEnterRoom(elapsed);
            for (int i = 0; i < others.size(); i++) {
                for (TRTCCloudListener listener : listeners) listener.onRemoteUserEnterRoom(otherIds.get(i));
                for (TRTCCloudListener listener : others.get(i).listeners) listener.onRemoteUserEnterRoom(me);
            }
        });
    }

    public void exitRoom() {
        if (leaveRoom()) {
            post(() -> {
                for (TRTCCloudListener listener : listeners) listener.onExitRoom(0);
            });
        }
    }

    /** Takes this session out of its room and tells the others; false when it was in none. */
    private boolean leaveRoom() {
        List<TRTCCloud> others;
        String me;
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.get(roomId);
            if (userId == null || room == null || !room.remove(this)) return false;
            if (room.isEmpty()) ROOMS.remove(roomId);
            others = new ArrayList<>(room);
            me = userId;
            userId = null;
            roomId = 0;
        }
        post(() -> {
            for (TRTCCloud other : others) {
                for (TRTCCloudListener listener : other.listeners) listener.onRemoteUserLeaveRoom(me, 0);
            }
        });
        return true;
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        localRenderParams = params;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        localView = view;
    }

    public void updateLocalView(TXCloudVideoView view) {
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void startLocalAudio(int quality) {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemoteAudio.add(userId);
        else mutedRemoteAudio.remove(userId);
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
