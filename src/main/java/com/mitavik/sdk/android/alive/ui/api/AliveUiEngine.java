/*
 * Holds, in one process-wide instance, the settings a liveness-detection UI run uses: challenge
 * timeout, admission distance, number of actions, security level, per-action time, layout resource
 * ids for the detection, failure, preparation, success and custom-dialog screens, and whether the
 * pre and result pages are shown. AliveUiManager writes the listener, page flags and distance here
 * before it launches a screen. Any code that calls getInstance() sees the latest write, so values
 * set for one run persist into the next until they are overwritten. Setters store values as given
 * with no range checks. The result listener is kept until release() clears it, and a toast
 * listener replaces the system Toast in showToast.
 */
package com.mitavik.sdk.android.alive.ui.api;

import android.content.Context;
import android.widget.Toast;

import res.LayoutIds;

/**
 * @Description : 管理引擎
 */
public class AliveUiEngine {
    //活体挑战超时时间 默认30s
    private int timeout = 30;
    //准入的距离 默认3
    private float distance = 3.0f;
    //动作的数量 默认1个
    private int actionSize = 1;
    //质量安全等级 默认为3
    private int securityLevel = 3;
    //动作时间 默认3
    private int actionSecond = 3;

    //活体检测结果监听
    private AliveDetectedResultListener aliveDetectedResultListener;
    //对外开放的UI布局接口
    private int layoutAliveDetectedId = LayoutIds.jm_alive_ui_activity_alive_detected;
    /**
     * Every layout id defaults to a bundled SDK layout; a setter replaces that default for all
     * later runs, and the new id is not checked against any resource.
     */
    private int layoutAliveDetectedFailId = LayoutIds.jm_alive_ui_activity_alive_detected_failure;
    private int layoutAliveDetectedPreId = LayoutIds.jm_alive_ui_activity_alive_detected_pre;
    private int layoutAliveDetectedSuccessId = LayoutIds.jm_alive_ui_activity_alive_detected_success;
    private int layoutAliveDetectedCustomId = LayoutIds.jm_alive_ui_alive_custom_dialog;
    private AliveToastListener aliveToastListener;
    /**
     * Both flags start false and are set by AliveUiManager's start calls; they are plain fields,
     * not volatile, and their setters are not synchronized.
     */
    private boolean hasPrePage;
    private boolean hasResultPage;

    public int getActionSecond() {
        return actionSecond;
    }


    /**
     * Private, so the only instance is the one created by getInstance().
     */
    private AliveUiEngine() {
    }

    /**
     * volatile makes the double-checked locking in getInstance() publish a fully constructed
     * engine to other threads.
     */
    private static volatile AliveUiEngine INSTANCE;

    public static AliveUiEngine getInstance() {
        // The outer null check skips the lock once the instance exists; the inner check inside the
        // lock stops two threads that both saw null from each creating an engine.
        if (INSTANCE == null) {
            synchronized (AliveUiEngine.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AliveUiEngine();
                }
            }
        }
        return INSTANCE;
    }

    public int getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getActionSize() {
        return actionSize;
    }

    public void setActionSize(int actionSize) {
        this.actionSize = actionSize;
    }

    public void setActionSecond(int actionSecond) {
        this.actionSecond = actionSecond;
    }

    /**
     * 解绑接口
     */
    public void release() {
        // Only the result listener is dropped; the toast listener, layout ids, flags and numeric
        // settings keep their current values.
        aliveDetectedResultListener = null;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        // AliveUiManager overwrites this on every start call, with 3 in the overload that takes no
        // distance.
        this.distance = distance;
    }

    public AliveDetectedResultListener getAliveDetectedResultListener() {
        return aliveDetectedResultListener;
    }

    public void setAliveDetectedResultListener(AliveDetectedResultListener aliveDetectedResultListener) {
        this.aliveDetectedResultListener = aliveDetectedResultListener;
    }

    public int getLayoutAliveDetectedId() {
        return layoutAliveDetectedId;
    }

    public void setLayoutAliveDetectedId(int layoutAliveDetectedId) {
        this.layoutAliveDetectedId = layoutAliveDetectedId;
    }

    public int getLayoutAliveDetectedFailId() {
        return layoutAliveDetectedFailId;
    }

    public void setLayoutAliveDetectedFailId(int layoutAliveDetectedFailId) {
        this.layoutAliveDetectedFailId = layoutAliveDetectedFailId;
    }

    public int getLayoutAliveDetectedPreId() {
        return layoutAliveDetectedPreId;
    }

    public void setLayoutAliveDetectedPreId(int layoutAliveDetectedPreId) {
        this.layoutAliveDetectedPreId = layoutAliveDetectedPreId;
    }

    public int getLayoutAliveDetectedSuccessId() {
        return layoutAliveDetectedSuccessId;
    }

    public void setLayoutAliveDetectedSuccessId(int layoutAliveDetectedSuccessId) {
        this.layoutAliveDetectedSuccessId = layoutAliveDetectedSuccessId;
    }

    public int getLayoutAliveDetectedCustomId() {
        return layoutAliveDetectedCustomId;
    }

    public void setLayoutAliveDetectedCustomId(int layoutAliveDetectedCustomId) {
        this.layoutAliveDetectedCustomId = layoutAliveDetectedCustomId;
    }

    /**
     * 显示toast，未设置监听时使用系统Toast
     *
     * @param context
     */
    public void showToast(Context context, String message) {
        // A custom toast listener, when set, gets every message; otherwise a long-duration system
        // Toast is shown with the given context.
        if (aliveToastListener != null) {
            aliveToastListener.showToast(context, message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }


    public AliveToastListener getAliveToastListener() {
        return aliveToastListener;
    }

    public void setAliveToastListener(AliveToastListener aliveToastListener) {
        this.aliveToastListener = aliveToastListener;
    }

    public boolean isHasPrePage() {
        return hasPrePage;
    }

    public void setHasPrePage(boolean hasPrePage) {
        this.hasPrePage = hasPrePage;
    }

    public boolean isHasResultPage() {
        return hasResultPage;
    }

    public void setHasResultPage(boolean hasResultPage) {
        this.hasResultPage = hasResultPage;
    }
}
