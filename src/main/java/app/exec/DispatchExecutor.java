/*
 * Routes Runnables by kind to one of four targets: a single-thread ExecutorService, a handler
 * bound to the main looper, a fresh thread named after a Guava service, or an executor resolved
 * lazily from a provider. The target is fixed at construction, and execute only casts it according
 * to kind. So the kind and target passed to the two-argument constructor must match.
 */
package app.exec;

import android.os.Looper;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import handlers.MainThreadHandler;
import holders.LazyHolder;
import provider.ObjectFactory;
import provider.ObjectProvider;
import provider.ProviderHolder;

public final class DispatchExecutor implements Executor {
    public static volatile DispatchExecutor instance;
    public final int kind;
    public final Object target;

    /**
     * Kind 1 gets a handler on the main looper, and every other kind gets a single-thread executor
     * built with a ModuleInitLambda thread factory.
     */
    public DispatchExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new MainThreadHandler(Looper.getMainLooper());
                Looper.getMainLooper();
                return;
            default:
                break;
        }
        this.target = Executors.newSingleThreadExecutor(new ModuleInitLambda(0));
    }

    public DispatchExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0: {
                ((ExecutorService) target).execute(command);
                return;
            }

            // Starts a new thread for each command, named by the service's serviceName, so
            // commands can run at the same time.
            case 2: {
                AbstractExecutionThreadService service = (AbstractExecutionThreadService) target;
                String name = service.serviceName();
                Thread thread = MoreExecutors.newThread(name, command);
                thread.start();
                return;
            }

            // Any kind other than 0, 1 or 2 lands here. Java matches case 1 by its label, so
            // placing default before it does not change routing.
            default: {
                ProviderHolder holder = (ProviderHolder) target;
                LazyHolder lazyHolder = holder.executorHolder;
                Executor resolved;
                // The executor is created from the provider on first use.
                synchronized (lazyHolder) {
                    if ((Executor) lazyHolder.executor == null) {
                        lazyHolder.executor = (Executor) Preconditions.checkNotNull(
                                ObjectFactory.obtain(((ObjectProvider) lazyHolder.provider).resource),
                                "%s.getObject()", (Executor) lazyHolder.executor);
                    }
                    resolved = (Executor) lazyHolder.executor;
                }
                // The resolved executor is called outside the lock, so a slow execute does not
                // hold up other callers resolving the same holder.
                resolved.execute(command);
                return;
            }

            case 1: {
                MainThreadHandler handler = (MainThreadHandler) target;
                handler.post(command);
            }
        }
    }
}
