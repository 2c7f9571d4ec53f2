// Stand-in for the liveness SDK's ResUtils (part of a private SDK): looks up the app's string
// resources by name, with the context that AliveManager.init hands over. A name with no resource
// is returned as it is.
package com.mitavik.baseui.utils;

import android.content.Context;

public class ResUtils {
    private static Context context;

    public static void init(Context context) {
        ResUtils.context = context.getApplicationContext();
    }

    public static String getString(String name) {
        if (context == null) return name;
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
