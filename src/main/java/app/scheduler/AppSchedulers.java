/*
 * Builds the shared scheduler references once, when this class is initialized, in the order the
 * fields are declared. Each one except trampolineScheduler is made by handing a supplier to a
 * SchedulerHooks init method. Each supplier reads a static field of its own nested holder class.
 * So that holder's instance is created only when the supplier's get is first called. The two
 * accessor methods pass the stored reference through a SchedulerHooks on-hook on every call, so a
 * hook can change what callers receive without touching the stored field.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Supplier;

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class AppSchedulers {
   /**
    * Built from SingleSchedulerSupplier through initSingleScheduler, not from the io supplier.
    */
   public static final Scheduler ioScheduler2 = RxJavaPlugins.initSingleScheduler(new SingleSchedulerSupplier());
   public static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoSchedulerSupplier());
   public static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSchedulerSupplier());
   /**
    * Taken directly from CEcDC_2.eeA(), with no init hook applied.
    */
   public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
   public static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSchedulerSupplier());

   /**
    * The on-hook runs on each call, so the result can differ from the stored field and between
    * calls.
    */
   public static Scheduler newThreadScheduler() {
      return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
   }

   public static Scheduler ioScheduler() {
      return RxJavaPlugins.onIoScheduler(ioScheduler);
   }

   /**
    * Reading the holder field is what triggers the holder's class initialization, which the JVM
    * runs at most once, even across threads.
    */
   public static final class ComputationSchedulerSupplier implements Supplier<Scheduler> {
      @Override
      public Scheduler get() {
         return AppSchedulers.ComputationHolder.computationScheduler;
      }
   }

   public static final class IoSchedulerSupplier implements Supplier<Scheduler> {
      @Override
      public Scheduler get() {
         return AppSchedulers.IoHolder.ioScheduler;
      }
   }

   public static final class NewThreadSchedulerSupplier implements Supplier<Scheduler> {
      @Override
      public Scheduler get() {
         return AppSchedulers.NewThreadHolder.newThreadScheduler;
      }
   }

   public static final class SingleSchedulerSupplier implements Supplier<Scheduler> {
      @Override
      public Scheduler get() {
         return SingleHolder.singleScheduler;
      }
   }

   // Holder classes: each scheduler instance is created when its holder is first accessed.
   public abstract static class ComputationHolder {
      public static final Scheduler computationScheduler = new io.reactivex.rxjava3.internal.schedulers.ComputationScheduler();
   }

   public abstract static class NewThreadHolder {
      public static final Scheduler newThreadScheduler = new io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler();
   }

   public abstract static class IoHolder {
      public static final Scheduler ioScheduler = new io.reactivex.rxjava3.internal.schedulers.IoScheduler();
   }

   public abstract static class SingleHolder {
      public static final Scheduler singleScheduler = new io.reactivex.rxjava3.internal.schedulers.SingleScheduler();
   }
}
