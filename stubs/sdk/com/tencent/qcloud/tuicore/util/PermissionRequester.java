/*
 * Stand-in for TUICore (com.tencent.qcloud.tuicore, not served by any registry): tells whether
 * the app holds runtime permissions. Like the library, it asks with the application's context,
 * which it takes from the running process.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static boolean isGranted(String... permissions) {
        Context context = appContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
