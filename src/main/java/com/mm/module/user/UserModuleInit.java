/*
 * Sets up two SDK entry points for the user module through the onInitLow hook, while onInitAhead
 * does nothing. onInitLow calls initWithAppId, which hands a Runnable to the UrlDispatcher
 * singleton, and that Runnable initializes FaceVerification and then AliveUiManager with the
 * application.
 */
package com.mm.module.user;

import appinit.ModuleInit;

import android.app.Application;

import com.chuanglan.sdk.face.api.FaceVerification;
import com.mitavik.sdk.android.alive.ui.api.AliveUiManager;

import dispatch.UrlDispatcher;

public class UserModuleInit implements ModuleInit {

    @Override
    public void onInitAhead(Application application) {

    }

    @Override
    public void onInitLow(Application application) {
        initWithAppId(application);
    }

    private void initWithAppId(Application application) {

        // Both calls run inside the Runnable, in this order, on whatever thread the dispatcher
        // uses to execute it.
        UrlDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FaceVerification.initWithAppId(application, "YOUR_FACE_APP_ID");

                AliveUiManager.getInstance().init(application, true, "YOUR_ALIVE_APP_ID", "mchInfo",
                        "riskInfo");
            }
        });
    }
}
