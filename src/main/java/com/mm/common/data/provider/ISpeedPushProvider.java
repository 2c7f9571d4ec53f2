/*
 * Declares the speed-push service contract as an ARouter IProvider, with start, stop, close,
 * incoming-message handling and a dialog. The nested initSpeedPush helper has an empty body, so
 * calling it changes nothing.
 */
package com.mm.common.data.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISpeedPushProvider extends IProvider {

    public static abstract class DefaultArgs {
        public static void initSpeedPush(ISpeedPushProvider iSpeedPushProvider, Context context) {
        }
    }

    void closeSpeedPush(String str);

    void onSpeedPushMessage(String str);

    void showSpeedPushDialog(Context context, String str, String str2, int i);

    void startSpeedPush();

    void stopSpeedPush();
}
