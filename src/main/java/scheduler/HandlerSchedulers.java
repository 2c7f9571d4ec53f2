/*
 * Creates schedulers that post through an Android Handler on a given Looper, passing the async
 * flag along. The main-thread scheduler is built once in MainHolder.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * 基于 Handler 的调度器
 */
public abstract class HandlerSchedulers {

    public static Scheduler createHandlerScheduler(Looper looper, boolean async) {
        return AndroidSchedulers.from(looper, async);
    }

    public static Scheduler fromLooper(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }

    /**
     * 主线程调度器，创建时经 {@link Hooks} 处理
     */
    public static final Scheduler main = RxAndroidPlugins.initMainThreadScheduler(HandlerSchedulers::mainScheduler);

    public static Scheduler mainScheduler() {
        return MainHolder.instance;
    }

    public static Scheduler immediate() {
        return RxAndroidPlugins.onMainThreadScheduler(main);
    }

    public static abstract class MainHolder {
        /**
         * MainHolder is initialized only when mainScheduler first reads this field, so the main
         * Looper is touched lazily.
         */
        public static final Scheduler instance = fromLooper(Looper.getMainLooper(), true);
    }

}
