package com.mm.lib.common

import com.alibaba.android.arouter.launcher.ARouter

/** The app's Application base as the app runs it: with the router started, as the app's own Application does. */
class TestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        ARouter.openDebug()
        ARouter.init(this)
    }
}
