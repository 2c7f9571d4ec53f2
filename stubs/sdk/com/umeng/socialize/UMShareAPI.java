/*
 * Stand-in for Umeng Share (com.umeng.socialize, share-core is not served by any registry): the
 * entry that third-party sign-in and share results pass through. The app starts no platform
 * authorization or share through it, so no request is ever pending and an activity result
 * handed to onActivityResult has no one to go to.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
