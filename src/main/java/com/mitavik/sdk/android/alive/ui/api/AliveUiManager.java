/*
 * Starts the liveness-detection UI. init forwards setup to the base AliveManager, and the
 * startActivity overloads record the run's result listener, page flags and distance in the
 * AliveUiEngine singleton before launching either the preparation activity or the detection
 * activity directly. The token and distance also travel to the launched activity as the intent
 * extras "authToken" and "distance". The direct path first checks camera and storage permissions
 * and requests them through PermissionManager, launching only from the agree callback when
 * something was missing. Every launch is wrapped in a catch that only prints the stack trace, so
 * failures never reach the caller.
 */
package com.mitavik.sdk.android.alive.ui.api;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.mitavik.baseui.permiss.PermissionCallBack;
import com.mitavik.baseui.permiss.PermissionManager;
import com.mitavik.baseui.utils.LogTool;
import com.mitavik.baseui.utils.MyToast;
import com.mitavik.baseui.utils.ResUtils;
import com.mitavik.sdk.android.alive.api.AliveManager;
import com.mitavik.sdk.android.alive.ui.activity.AliveDetectedActivity;
import com.mitavik.sdk.android.alive.ui.activity.AliveDetectedPreActivity;

public class AliveUiManager {

    private static String TAG = "AliveUiManager";

    /**
     * Forwards every argument unchanged to the base AliveManager and then logs a fixed version
     * string; nothing is stored in this class.
     */
    public void init(Context mContext, Boolean isOver, String remoteAliveUrl, String userId, String telephone) {
        //初始化基础SDK服务
        AliveManager.getInstance().init(mContext, isOver, remoteAliveUrl, userId, telephone);
        LogTool.d("alive-ui>>>>", "alive-ui 版本号1.0.0.0");
    }


    /**
     * 开始页面跳转 有准备阶段
     * @param context
     * @param token
     * @param distance
     * @param hasResultPage
     * @param aliveDetectedResultListener         结果监听
     */
    public void startActivity(Context context, String token, float distance,boolean hasResultPage, AliveDetectedResultListener aliveDetectedResultListener) {
        try {
            // The engine is filled before the intent is sent, so the listener and flags are
            // already in place when the activity starts; hasPrePage is forced to true because this
            // overload always opens the preparation screen.
            AliveUiEngine.getInstance().setAliveDetectedResultListener(aliveDetectedResultListener);
            AliveUiEngine.getInstance().setHasResultPage(hasResultPage);
            AliveUiEngine.getInstance().setHasPrePage(true);
            AliveUiEngine.getInstance().setDistance(distance);
            //开始活体
            Intent intent = new Intent(context, AliveDetectedPreActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is set only when the context is neither an Activity nor a
            // Service, for example an application context, which Android cannot start an activity
            // from without a new task.
            if (!(context instanceof Activity) && !(context instanceof Service)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("authToken", token);
            intent.putExtra("distance", distance);
            context.startActivity(intent);

        } catch (Exception e) {
            // Any exception, including a failed startActivity, is only printed; the caller gets no
            // signal and the engine keeps the values just written.
            e.printStackTrace();
        }
    }




    /**
     * 开始页面跳转
     * @param context
     * @param token
     * @param distance
     * @param hasResultPage
     * @param hasPrePage
     * @param listener         结果监听
     */
    public void startActivity(Context context, String token, float distance, boolean hasResultPage,boolean hasPrePage, AliveDetectedResultListener listener) {
        try {
            // When hasPrePage is true this delegates to the preparation-screen overload, so the
            // permission handling below runs only on the direct path.
            if(hasPrePage){
                startActivity(context, token, distance, hasResultPage, listener);
            }else {
                AliveUiEngine.getInstance().setAliveDetectedResultListener(listener);
                AliveUiEngine.getInstance().setHasResultPage(hasResultPage);
                AliveUiEngine.getInstance().setHasPrePage(false);
                AliveUiEngine.getInstance().setDistance(distance);
                // Each check returns true when its permission is missing, so the request runs if
                // either camera or storage is not granted; only when both are granted does the
                // else branch launch right away.
                if(checkCameraPermission(context)||checkStoragePermission(context) ){
                    //缺少权限时动态申请
                    PermissionManager.Companion.getInstance().requestPermissions(context, new String[]{Manifest.permission.CAMERA} , new PermissionCallBack() {
                        // On agree this repeats the direct launch from the granted branch, using
                        // the captured context, token and distance.
                        @Override
                        public void agree(String Permission) {
                            LogTool.d(">>>>>>>>>>>", Permission);
                            //开始活体
                            Intent intent = new Intent(context, AliveDetectedActivity.class);
                            if (!(context instanceof Activity) && !(context instanceof Service)) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.putExtra("authToken", token);
                            intent.putExtra("distance", distance);
                            context.startActivity(intent);
                        }

                        // Permanent refusal only shows a message; no activity starts, and the
                        // result listener stored above gets no callback from here.
                        @Override
                        public void alwaysRefusal(String Permission) {
                            MyToast.INSTANCE.show(context, ResUtils.getString("jm_alive_ui_detect_permissions_reject"));
                        }

                        @Override
                        public void refusal(String Permission) {
                            // Camera is re-checked first, so when both permissions are still
                            // missing only the camera message shows; if both are granted by now,
                            // nothing is shown.
                            if(checkCameraPermission(context)){
                                MyToast.INSTANCE.show(context, ResUtils.getString("jm_alive_ui_detect_permissions_camera"));
                            }else if(checkStoragePermission(context)){
                                MyToast.INSTANCE.show(context, ResUtils.getString("jm_alive_ui_detect_permissions_file"));
                            }
                        }
                    });

                }else {
                    //开始活体
                    Intent intent = new Intent(context, AliveDetectedActivity.class);
                    if (!(context instanceof Activity) && !(context instanceof Service)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("authToken", token);
                    intent.putExtra("distance", distance);
                    context.startActivity(intent);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开始页面跳转
     *
     * @param context
     * @param token
     * @param aliveDetectedResultListener         结果监听
     */
    public void startActivity(Context context, String token,boolean hasResultPage, AliveDetectedResultListener aliveDetectedResultListener) {
        try {
            AliveUiEngine.getInstance().setAliveDetectedResultListener(aliveDetectedResultListener);
            AliveUiEngine.getInstance().setHasResultPage(hasResultPage);
            // This overload fixes the distance at 3 in both the engine and the intent extra and
            // always opens the preparation screen.
            AliveUiEngine.getInstance().setDistance(3);
            //开始活体
            Intent intent = new Intent(context, AliveDetectedPreActivity.class);
            if (!(context instanceof Activity) && !(context instanceof Service)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("authToken", token);
            intent.putExtra("distance", 3.0f);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 检查相机权限，未授予时返回true
     *
     * @param context
     */

    public boolean checkCameraPermission(Context context) {
        // The result is inverted: false when CAMERA is granted, true otherwise, so true means a
        // request is needed.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 检查文件读取权限，未授予时返回true
     *
     * @param context
     */

    public boolean checkStoragePermission(Context context) {
        // Same inverted result as checkCameraPermission, here for READ_EXTERNAL_STORAGE.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    private AliveUiManager() {
    }

    /**
     * volatile makes the double-checked locking below publish a fully constructed manager to other
     * threads.
     */
    private static volatile AliveUiManager INSTANCE;

    public static AliveUiManager getInstance() {
        if (INSTANCE == null) {
            // The lock is taken only while the instance is still null; the inner check stops two
            // racing threads from each creating a manager.
            synchronized (AliveUiManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AliveUiManager();
                }
            }
        }
        return INSTANCE;
    }


}
