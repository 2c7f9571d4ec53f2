// Stand-in for the FaceUnity SDK's log-level setting, collapsed in the app's imports to
// sdklog.LogConfig (its real name is not visible there): the level given to BeautySdkManager.
package com.faceunity.core.sdklog;

public class LogConfig {
    public enum Level {
        WARN
    }
}
