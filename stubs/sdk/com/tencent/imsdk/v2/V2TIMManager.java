/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (the real SDK is native and cannot run here).
 * It is a small IM service inside this process: initSDK starts it, login/logout set the session's
 * user, joinGroup records group members, and V2TIMMessageManager delivers messages between users.
 * Every callback and listener call is posted to the main thread.
 *
 * One process holds one session, so users are told apart by the user that was logged in when a
 * message listener was registered: a listener registered while logged in as B receives what is
 * sent to B, whoever is logged in at send time; a listener registered while logged out belongs to
 * whoever is logged in when a message arrives. To act as a second user (a test, or the host
 * runner), log in as B and register B's listener, then log in as A and send to B.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager(INSTANCE);
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager(INSTANCE);

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    /** Group id to the ids of the users who joined it. */
    private final Map<String, Set<String>> groups = new HashMap<>();
    private volatile boolean initialized;
    private volatile V2TIMSDKConfig config;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.config = config;
        initialized = true;
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "initSDK sdkAppID=" + sdkAppID);
        post(() -> {
            for (V2TIMSDKListener listener : sdkListeners) listener.onConnecting();
            for (V2TIMSDKListener listener : sdkListeners) listener.onConnectSuccess();
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
        } else {
            loginUser = userID;
            log(V2TIMSDKConfig.V2TIM_LOG_INFO, "login userID=" + userID);
            post(callback::onSuccess);
        }
    }

    public void logout(V2TIMCallback callback) {
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "logout userID=" + loginUser);
        loginUser = null;
        post(callback::onSuccess);
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (groupID == null || groupID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else {
            synchronized (groups) {
                Set<String> members = groups.get(groupID);
                if (members == null) groups.put(groupID, members = new HashSet<>());
                members.add(user);
            }
            post(callback::onSuccess);
        }
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    String loginUser() {
        return loginUser;
    }

    /** A copy of the group's members, empty for a group nobody joined. */
    Set<String> groupMembers(String groupID) {
        synchronized (groups) {
            Set<String> members = groups.get(groupID);
            return members == null ? new HashSet<>() : new HashSet<>(members);
        }
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        log(V2TIMSDKConfig.V2TIM_LOG_ERROR, "code=" + code + " desc=" + desc);
        post(() -> callback.onError(code, desc));
    }

    void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        log(V2TIMSDKConfig.V2TIM_LOG_ERROR, "code=" + code + " desc=" + desc);
        post(() -> callback.onError(code, desc));
    }

    /** Hands a line to the configured log listener when its level reaches the configured one. */
    void log(int level, String text) {
        V2TIMSDKConfig current = config;
        if (current != null && current.getLogListener() != null && level >= current.getLogLevel()) {
            current.getLogListener().onLog(level, text);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
