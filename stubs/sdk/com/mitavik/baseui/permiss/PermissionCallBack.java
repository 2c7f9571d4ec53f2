// Stand-in for the liveness SDK's PermissionCallBack (part of a private SDK): the answer for each
// requested permission.
package com.mitavik.baseui.permiss;

public interface PermissionCallBack {
    void agree(String permission);

    void refusal(String permission);

    void alwaysRefusal(String permission);
}
