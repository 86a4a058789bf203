/*
 * Posts one task per instance, after a delay, on a Handler bound to the main looper and shared by
 * all instances. Scheduling always cancels the pending post first, and lastScheduledTime records
 * when the last post was made, resetting to zero on cancel.
 */
package app.measurement;

import android.os.Handler;

import app.common.ArgumentChecks;
import app.dispatch.IndexedRunnable;
import app.handler.LooperHandler;

public abstract class DelayedTaskRunner {
    public static volatile LooperHandler handler;
    public volatile long lastScheduledTime;
    public final ServiceContainer services;
    public final IndexedRunnable task;

    public DelayedTaskRunner(ServiceContainer serviceContainer) {
        ArgumentChecks.checkNotNull(serviceContainer);
        this.services = serviceContainer;
        this.task = new IndexedRunnable(3, this, serviceContainer, false);
    }

    public final void cancel() {
        this.lastScheduledTime = 0;
        getHandler().removeCallbacks(this.task);
    }

    public abstract void doRun();

    public final Handler getHandler() {
        Handler handler;
        // Double-checked locking on the volatile static field: once the shared handler exists,
        // callers skip synchronization.
        if (DelayedTaskRunner.handler != null) {
            return DelayedTaskRunner.handler;
        }
        synchronized (DelayedTaskRunner.class) {
            if (DelayedTaskRunner.handler == null) {
                DelayedTaskRunner.handler = new LooperHandler(this.services.getContext().getMainLooper());
            }
            handler = DelayedTaskRunner.handler;
        }
        return handler;
    }

    public final void schedule(long time) {
        cancel();
        // A negative delay only cancels; zero or more reposts the task.
        if (time >= 0) {
            this.services.getClock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.task, time)) {
                // postDelayed returns false when the looper is exiting; lastScheduledTime stays
                // set even then.
                this.services.getLogger().warningLog.log(time, "Failed to schedule delayed post. time");
            }
        }
    }
}
