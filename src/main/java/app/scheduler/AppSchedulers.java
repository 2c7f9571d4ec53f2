/*
 * Builds the shared scheduler references once, when this class is initialized, in the order the
 * fields are declared. Each one except trampolineScheduler is made by handing a supplier to a
 * SchedulerHooks init method. Each supplier reads a static field of its own nested holder class.
 * So that holder's instance is created only when the supplier's get is first called. The two
 * accessor methods pass the stored reference through a SchedulerHooks on-hook on every call, so a
 * hook can change what callers receive without touching the stored field.
 */
package app.scheduler;

import core.SchedulerRef;

import functions.SchedulerSupplier;

import io.reactivex.rxjava3.internal.schedulers.CEcDC_2;

import plugins.SchedulerHooks;

public abstract class AppSchedulers {
   /**
    * Built from SingleSchedulerSupplier through initSingleScheduler, not from the io supplier.
    */
   public static final SchedulerRef ioScheduler2 = SchedulerHooks.initSingleScheduler(new SingleSchedulerSupplier());
   public static final SchedulerRef ioScheduler = SchedulerHooks.initIoScheduler(new IoSchedulerSupplier());
   public static final SchedulerRef newThreadScheduler = SchedulerHooks.initNewThreadScheduler(new NewThreadSchedulerSupplier());
   /**
    * Taken directly from CEcDC_2.eeA(), with no init hook applied.
    */
   public static final SchedulerRef trampolineScheduler = CEcDC_2.eeA();
   public static final SchedulerRef computationScheduler = SchedulerHooks.initComputationScheduler(new ComputationSchedulerSupplier());

   /**
    * The on-hook runs on each call, so the result can differ from the stored field and between
    * calls.
    */
   public static SchedulerRef newThreadScheduler() {
      return SchedulerHooks.onNewThreadScheduler(newThreadScheduler);
   }

   public static SchedulerRef ioScheduler() {
      return SchedulerHooks.onIoScheduler(ioScheduler);
   }

   /**
    * Reading the holder field is what triggers the holder's class initialization, which the JVM
    * runs at most once, even across threads.
    */
   public static final class ComputationSchedulerSupplier implements SchedulerSupplier {
      @Override
      public SchedulerRef get() {
         return AppSchedulers.ComputationHolder.computationScheduler;
      }
   }

   public static final class IoSchedulerSupplier implements SchedulerSupplier {
      @Override
      public SchedulerRef get() {
         return AppSchedulers.IoHolder.ioScheduler;
      }
   }

   public static final class NewThreadSchedulerSupplier implements SchedulerSupplier {
      @Override
      public SchedulerRef get() {
         return AppSchedulers.NewThreadHolder.newThreadScheduler;
      }
   }

   public static final class SingleSchedulerSupplier implements SchedulerSupplier {
      @Override
      public SchedulerRef get() {
         return SingleHolder.singleScheduler;
      }
   }

   // Holder classes: each scheduler instance is created when its holder is first accessed.
   public abstract static class ComputationHolder {
      public static final SchedulerRef computationScheduler = new io.reactivex.rxjava3.internal.schedulers.dcE_2();
   }

   public abstract static class NewThreadHolder {
      public static final SchedulerRef newThreadScheduler = new io.reactivex.rxjava3.internal.schedulers.AbdCc_2();
   }

   public abstract static class IoHolder {
      public static final SchedulerRef ioScheduler = new io.reactivex.rxjava3.internal.schedulers.cgbD_2();
   }

   public abstract static class SingleHolder {
      public static final SchedulerRef singleScheduler = new io.reactivex.rxjava3.internal.schedulers.FCg_2();
   }
}
