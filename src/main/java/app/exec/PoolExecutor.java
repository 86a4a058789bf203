/*
 * Dispatches Runnables by kind. Kind 0 goes to a fixed pool of two threads made by a DetailContent
 * factory, kind 1 goes to a given Executor after wrapping, and any other kind goes to a new thread
 * named from an AbstractIdleService's name supplier.
 */
package app.exec;

import app.util.DetailContent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoolExecutor implements Executor {
    public static volatile PoolExecutor instance;
    public final Object target;
    public final int kind;

    public PoolExecutor() {
        this.kind = 0;
        target = Executors.newFixedThreadPool(2, new DetailContent(1));
    }

    public PoolExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) target).execute(runnable);
                return;

            case 1:
                // Kind 1 of PriorityRunnable catches and logs any Exception, so a failing task
                // does not propagate out on the target executor's thread.
                PriorityRunnable wrapped = new PriorityRunnable(runnable, 1);
                ((Executor) target).execute(wrapped);
                return;

            default:
                AbstractIdleService service = (AbstractIdleService) target;
                Supplier supplier = service.threadNameSupplier;
                String name = (String) supplier.get();
                Thread thread = MoreExecutors.newThread(name, runnable);
                thread.start();
        }
    }
}
