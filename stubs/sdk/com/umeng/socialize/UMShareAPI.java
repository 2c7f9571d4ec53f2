/*
 * Stand-in for Umeng Share (com.umeng.socialize, share-core is not served by any registry): the
 * entry of third-party sign-in. There is no WeChat app here and no sign-in service is rebuilt:
 * getPlatformInfo answers, on the main thread, as a platform does once the user has agreed: the
 * user's openid, unionid, name and icon. The openid is this installation's own (made once, kept in
 * the app's preferences), so the same device signs in as the same user; the app's backend decides
 * what that user may do. Activity results have no pending request to go to.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action code of a profile request (getPlatformInfo). */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String openid = prefs.getString(platform.name() + "_openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name() + "_openid", openid).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("unionid", openid);
        data.put("name", "微信用户");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
