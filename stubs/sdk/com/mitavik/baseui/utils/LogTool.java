// Stand-in for the liveness SDK's LogTool (part of a private SDK): debug logging.
package com.mitavik.baseui.utils;

import android.util.Log;

public class LogTool {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
