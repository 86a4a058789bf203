/*
 * A one-shot scheduled future for a Callable, whose result is published through a ResolvableFuture
 * built at construction. Ordering and delay come from a wall-clock trigger time, while get,
 * cancel, isDone and isCancelled delegate to that future. run executes the callable only if a
 * Completer is waiting in pending, and reports its value or exception through that completer.
 */
package app.exec;

import android.os.Handler;

import app.roster.ui5.RosterUtils;

import typeface.TypefaceCacheEntry;

import futures.Completer;
import futures.ResolvableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledHandlerTask implements RunnableScheduledFuture {
    /**
     * Holds the Completer that run should resolve; null means nothing is waiting.
     */
    public final AtomicReference pending = new AtomicReference(null);
    public final long triggerTimeMillis;
    public final Callable callable;
    public final ResolvableFuture future;

    public ScheduledHandlerTask(Handler handler, long l, Callable callable) {
        this.triggerTimeMillis = l;
        this.callable = callable;
        this.future = RosterUtils.createFuture(new TypefaceCacheEntry(this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean bl) {
        return this.future.cancel(bl);
    }

    @Override
    public final int compareTo(Object object) {
        Delayed delayed = (Delayed)object;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders tasks by remaining delay in milliseconds, so the earliest trigger sorts first.
        return Long.compare(this.getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Negative once the trigger time has passed. convert truncates, so 1500 ms left reads as 1
        // when asked in seconds.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) takes the completer atomically, so concurrent or repeated run calls
        // execute the callable at most once per stored completer.
        Completer completer = (Completer) this.pending.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            }
            catch (Exception exception) {
                completer.setException(exception);
            }
        }
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.delegate.get(l, timeUnit);
    }
}
