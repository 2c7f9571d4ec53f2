/*
 * Creates schedulers that post through an Android Handler on a given Looper, passing the async
 * flag along. The main-thread scheduler is built once in MainHolder.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import hooks.Hooks;

import reactive.SchedulerRef;

/**
 * 基于 Handler 的调度器
 */
public abstract class HandlerSchedulers {

    public static SchedulerRef createHandlerScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    public static SchedulerRef fromLooper(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }

    /**
     * 主线程调度器，创建时经 {@link Hooks} 处理
     */
    public static final SchedulerRef main = Hooks.initMainThreadScheduler(HandlerSchedulers::mainScheduler);

    public static SchedulerRef mainScheduler() {
        return MainHolder.instance;
    }

    public static SchedulerRef immediate() {
        return Hooks.onMainThreadScheduler(main);
    }

    public static abstract class MainHolder {
        /**
         * MainHolder is initialized only when mainScheduler first reads this field, so the main
         * Looper is touched lazily.
         */
        public static final SchedulerRef instance = fromLooper(Looper.getMainLooper(), true);
    }

}
