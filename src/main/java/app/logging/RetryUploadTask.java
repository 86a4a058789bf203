/*
 * Runs one upload pass on the reporter's upload executor, blocking on each step's Future and
 * passing each TaskResult2 to handleResult. A permanent failure switches the reporter to
 * SendState.NONE, while a server-busy result becomes a RetryableException that leaves execute.
 * onError answers that exception by scheduling a repeating retry timer with exponential backoff
 * and jitter, and a later successful pass puts the timer back on the regular interval. Each
 * reschedule cancels the reporter's current timer first, and retryCount carries the backoff level
 * between passes.
 */
package app.logging;

import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

public final class RetryUploadTask extends BaseTask {
    /**
     * Copied from TimerHolder.intervalMillis; onError divides it by 1000 to get the base delay in
     * seconds.
     */
    public final long baseDelayMillis;
    public final CrashReporter reporter;
    public final Random random;
    /**
     * Consecutive retryable failures; zero means the timer already runs at the regular interval.
     */
    public int retryCount;
    public final SendState state;

    public RetryUploadTask(CrashReporter crashReporter, SendState sendState) {
        super();
        this.random = new Random();
        this.retryCount = 0;
        this.reporter = crashReporter;
        this.state = sendState;
        this.baseDelayMillis = TimerHolder.intervalMillis;
    }

    @Override
    public final void execute() throws RetryableException, InterruptedException, ExecutionException {
        SendState sendState;
        boolean active = false;
        if (this.reporter.sendState != null && this.reporter.sendState.enabled) {
            active = true;
        }
        // Nothing is sent while disconnected; each get blocks the calling thread until the upload
        // executor finishes that step.
        boolean connected = this.reporter.connectionMonitor.isConnected();
        // The first phase needs an enabled reporter state; a handleResult throw ends the pass
        // before later steps.
        if (connected && active) {
            CrashReporter crashReporter = this.reporter;
            LogStore logStore = crashReporter.store;
            Endpoint endpoint = crashReporter.sender;
            ExecutorService uploadExecutor = crashReporter.uploadExecutor;
            LogFetchTask logFetchTask = new LogFetchTask(logStore, endpoint);
            handleResult((TaskResult2) uploadExecutor.submit(logFetchTask).get());
            CrashReporter crashReporter2 = this.reporter;
            SendState sendState2 = crashReporter2.sendState;
            LogStore logStore2 = crashReporter2.store;
            Endpoint endpoint2 = crashReporter2.sender;
            String apiKey = crashReporter2.apiKey;
            v7.TypefaceCacheEntry typefaceCacheEntry = crashReporter2.environment;
            UploadTask uploadTask = new UploadTask(endpoint2, logStore2, apiKey, new UploadTask(logStore2, endpoint2, apiKey, typefaceCacheEntry, sendState2));
            ExecutorService uploadExecutor2 = crashReporter2.uploadExecutor;
            handleResult((TaskResult2) uploadExecutor2.submit(uploadTask).get());
        }
        SendState sendState3 = this.state;
        boolean hasState = sendState3 != null && sendState3.enabled;
        // The second phase also runs when the reporter state is non-null, including NONE, or when
        // this task's own state is enabled.
        if (connected && (this.reporter.sendState != null || hasState)) {
            CrashReporter crashReporter3 = this.reporter;
            LogStore logStore3 = crashReporter3.store;
            Endpoint endpoint3 = crashReporter3.sender;
            String apiKey2 = crashReporter3.apiKey;
            ExecutorService uploadExecutor3 = crashReporter3.uploadExecutor;
            LogFetchTask logFetchTask2 = new LogFetchTask(logStore3, endpoint3, apiKey2, 1);
            handleResult((TaskResult2) uploadExecutor3.submit(logFetchTask2).get());
            // The reporter's state takes priority over the one given to this task.
            if (this.reporter.sendState != null) {
                sendState = this.reporter.sendState;
            } else {
                sendState = this.state;
            }
            SendState sendState4 = sendState;
            if (sendState4 != null) {
                handleResult((TaskResult2) this.reporter.submitUpload(sendState4).get());
            }
            CrashReporter crashReporter4 = this.reporter;
            Endpoint endpoint4 = crashReporter4.sender;
            Transport transport = crashReporter4.requester;
            DeviceInfo deviceInfo = crashReporter4.collectDeviceInfo();
            ExecutorService uploadExecutor4 = crashReporter4.uploadExecutor;
            LogFetchTask logFetchTask3 = new LogFetchTask(endpoint4, transport, deviceInfo);
            handleResult((TaskResult2) uploadExecutor4.submit(logFetchTask3).get());
        }
        // After a successful pass that followed retries, the counter resets and the backoff delay
        // gives way to the regular interval.
        if (this.retryCount > 0) {
            this.retryCount = 0;
            long interval = TimerHolder.intervalMillis;
            TimerHolder timers = this.reporter.timers;
            Timer timer = timers.timer;
            if (timer != null) {
                timer.cancel();
                timers.timer = null;
            }
            RetryTimerTask retryTimerTask = new RetryTimerTask(this);
            (timers.timer = new Timer()).schedule(retryTimerTask, interval, interval);
        }
    }

    @Override
    public final void onError(Exception exc) {
        if (exc instanceof RetryableException) {
            int attempt = this.retryCount + 1;
            this.retryCount = attempt;
            double baseSeconds = this.baseDelayMillis / 1000;
            // Example: with a 60 s base, attempt 3 gives factor 8 and backoff 480 s; jitter adds
            // up to 480 s, never above 18000 s, so the delay falls between 480 and 960 s. The
            // exponent stops growing after 15.
            double factor = Math.pow(2.0d, Math.min(attempt, 15));
            long backoffSeconds = (long) (factor * baseSeconds);
            double jitter = Math.min(backoffSeconds, 18000L) * this.random.nextDouble();
            // Exponential backoff with jitter, capped at 12 hours plus jitter
            long delaySeconds = (long) Math.min(jitter + backoffSeconds, jitter + 43200.0d);
            TimerHolder timers = this.reporter.timers;
            Timer timer = timers.timer;
            if (timer != null) {
                timer.cancel();
                timers.timer = null;
            }
            RetryTimerTask retryTimerTask = new RetryTimerTask(this);
            (timers.timer = new Timer()).schedule(retryTimerTask, delaySeconds * 1000, delaySeconds * 1000);
            return;
        }
        // Other errors are only reported; the timer is left as it was.
        app.roster.ui5.ErrorReporter.report(exc);
    }

    /**
     * A null throwable or any other failure type leaves the state untouched and throws nothing.
     */
    public final void handleResult(TaskResult2 taskResult2) throws RetryableException {
        Throwable th = taskResult2.throwable;
        if (th instanceof PermanentFailure) {
            this.reporter.sendState = SendState.NONE;
        } else {
            if (th instanceof ServerBusyException) {
                throw new RetryableException();
            }
        }
    }
}
