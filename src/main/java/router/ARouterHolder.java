/*
 * The app's handle on ARouter, as the generated injectors and some screens reach it:
 * getInstance() is ARouter's own instance (build a route, look up a service).
 */
package router;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ARouterHolder {
    private ARouterHolder() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
