/*
 * Shows the liveness UI's messages in place of the system Toast, when set on AliveUiEngine.
 */
package com.mitavik.sdk.android.alive.ui.api;

import android.content.Context;

public interface AliveToastListener {
    void showToast(Context context, String message);
}
