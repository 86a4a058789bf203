/*
 * Runs submitted tasks one after another on a delegate executor by keeping them in a shared queue
 * and submitting a single runner task to the delegate. A state machine guarded by the queue lock
 * records whether that runner is idle, being handed over, queued or running. runCount lets a
 * submission tell whether that state has moved on since it queued its task.
 */
package app.exec;

import app.logging.PayslipListContent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {

    public final ArrayDeque queue = new ArrayDeque();
    public final PayslipListContent runner;

    public final Executor delegate;

    public SequentialState state;

    public long runCount;

    public SerialExecutor(Executor executor) {
        PayslipListContent instance = new PayslipListContent(3, this);
        this.runner = instance;
        this.state = SequentialState.IDLE;
        this.runCount = 0;
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        long count;
        PriorityRunnable wrapped;
        runnable.getClass();
        synchronized (this.queue) {
            SequentialState current = this.state;
            if (current != SequentialState.RUNNING && current != SequentialState.QUEUED) {
                count = this.runCount;
                // Wrapping gives this submission its own object, so on failure
                // removeLastOccurrence withdraws exactly this entry and not the same runnable
                // queued twice.
                wrapped = new PriorityRunnable(runnable, 0);
                this.queue.add(wrapped);
                this.state = SequentialState.QUEUING;
            } else {
                this.queue.add(runnable);
                return;
            }
        }
        try {
            this.delegate.execute(this.runner);
        }
        catch (RuntimeException | Error throwable) {
            synchronized (this.queue) {
                SequentialState current = this.state;
                boolean removed = (current == SequentialState.IDLE || current == SequentialState.QUEUING)
                        && this.queue.removeLastOccurrence(wrapped);
                // A rejection is ignored only when the task was not withdrawn from the queue.
                if (!(throwable instanceof RejectedExecutionException) || removed) {
                    throw throwable;
                }
                return;
            }
        }
        if (this.state == SequentialState.QUEUING) {
            synchronized (this.queue) {
                // A changed runCount means the runner state advanced after this task was queued,
                // so QUEUED must not overwrite it.
                if (this.runCount == count && this.state == SequentialState.QUEUING) {
                    this.state = SequentialState.QUEUED;
                }
            }
        }
    }
}
