/*
 * Stand-in for the Chuanglan one-key login SDK (com.chuanglan.shanyan_sdk, not served by any
 * registry; it asks the mobile carrier for the SIM's number). No carrier is reached here: the
 * number is the one the system reports for the SIM (TelephonyManager's line number), and the
 * login token handed to the app carries it for the app's backend, which exchanges the token for
 * the number as the carrier's service would. Without a known number the auth page fails to open
 * (code 1023). Codes: 1000 success, 1023 failure.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private Context context;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        listener.getInitStatus(1022, "{\"innerDesc\":\"初始化成功\"}");
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String number = null;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = telephony.getLine1Number();
        } catch (RuntimeException e) {
            // no permission or no telephony: no number
        }
        if (number == null || number.isEmpty()) {
            openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"获取本机号码失败\"}");
            return;
        }
        openListener.getOpenLoginAuthStatus(1000, "{\"innerDesc\":\"授权页拉起成功\"}");
        loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"number:" + number.replace("+86", "") + "\"}");
    }
}
