/*
 * Builds log records tagged with the first stack frame outside its top two package segments, wraps
 * them in uploaders, and either buffers them or passes them to a bounded dispatcher on a single IO
 * thread. The constructor gathers app version, battery level, locale, orientation, time zone,
 * device storage and session-window times into a session record and queues it on the scheduler
 * thread. Uploads and session posts run on a separate single-thread upload executor, and both
 * fixed pools drop rejected tasks silently. The sequence counter is shared by buildRecord and
 * every uploader, while sendState, read by newRequest and submitUpload, can be reset to NONE by
 * RetryUploadTask.
 */
package app.logging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.b1_2;
import com.lordazo.LordazoApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class CrashReporter {
    /**
     * Null until assigned; volatile so a replacement such as RetryUploadTask's reset to NONE is
     * seen by the threads that read it here.
     */
    public volatile SendState sendState;
    public final String apiKey = "YOUR_API_KEY";
    /**
     * One counter shared by buildRecord and each Uploader, so records and uploads draw from a
     * single increasing sequence that starts at 0.
     */
    public final AtomicLong sequence = new AtomicLong();
    /**
     * Copy-on-write so flushPending can iterate a stable snapshot while enqueue keeps adding from
     * other threads.
     */
    public final CopyOnWriteArrayList pending = new CopyOnWriteArrayList();
    /**
     * While false, enqueue only buffers; once true, the next enqueue drains the buffer before
     * dispatching.
     */
    public volatile boolean flushImmediately = false;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(1);
    /**
     * Wraps ioExecutor, so the cast relies on newFixedThreadPool returning a ThreadPoolExecutor.
     */
    public final BoundedSubmitter dispatcher = new BoundedSubmitter((ThreadPoolExecutor) this.ioExecutor, new A.TaskFactory(7, this));
    public final ExecutorService uploadExecutor = Executors.newFixedThreadPool(1);
    public final TimerHolder timers = new TimerHolder();
    /**
     * 5 × 1024 × 1024 bytes, that is 5 MiB.
     */
    public long maxStorageBytes = 5242880;
    public final LogStore store;
    public final FileStore settings;
    public final Transport requester;
    public final A.TaskFactory connectionMonitor;
    public final v7.TypefaceCacheEntry environment;
    public final Endpoint sender;
    public final SessionInfo session;
    public final boolean enabled;
    /**
     * Lets buildRecord skip frames from this package family; null when the class reports no
     * Package.
     */
    public final String packagePrefix;

    public CrashReporter(LogStore logStore, FileStore fileStore, Endpoint endpoint, Transport transport, A.TaskFactory taskFactory, v7.TypefaceCacheEntry typefaceCacheEntry, SessionInfo sessionInfo) {
        this.store = logStore;
        this.settings = fileStore;
        this.requester = transport;
        this.connectionMonitor = taskFactory;
        this.environment = typefaceCacheEntry;
        this.sender = endpoint;
        this.session = sessionInfo;
        this.enabled = true;
        // Keep the first two package segments to recognise the reporter's own stack frames
        if (CrashReporter.class.getPackage() != null) {
            String[] strArrSplit = CrashReporter.class.getPackage().getName().split(Pattern.quote("."));
            // For package app.logging the split gives [app, logging] and the prefix app.logging; a
            // one-segment package keeps just that segment.
            this.packagePrefix = strArrSplit.length > 1 ? strArrSplit[0] + "." + strArrSplit[1] : strArrSplit[0];
        } else {
            this.packagePrefix = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        A.ApiConfig apiEnvironment = new A.ApiConfig("YOUR_API_KEY", 1);
        String versionName = "3.4.2";
        // If the package lookup throws, the fixed default version name is kept.
        try {
            Context context = (LordazoApplication) typefaceCacheEntry.context;
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception unused) {
        }
        G7.SessionClock clock = (G7.SessionClock) typefaceCacheEntry.clock;
        String versionCode;
        try {
            Context context = (LordazoApplication) typefaceCacheEntry.context;
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception unused) {
            // A lookup failure falls back to a fixed numeric code.
            versionCode = String.valueOf(20250626);
        }
        v7.TypefaceCacheEntry typefaceCacheEntry2 = new v7.TypefaceCacheEntry(apiEnvironment, versionName, versionCode);
        Context application = (LordazoApplication) typefaceCacheEntry.context;
        // Registering a null receiver only returns the current sticky battery broadcast, so
        // nothing needs unregistering.
        Intent intentRegisterReceiver = application.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        float batteryLevel;
        if (intentRegisterReceiver != null) {
            int level = intentRegisterReceiver.getIntExtra("level", -1);
            int scale = intentRegisterReceiver.getIntExtra("scale", -1);
            // Level is divided by scale, e.g. 45 of 100 gives 0.45; a missing extra or no
            // broadcast leaves 0.
            if (level != -1 && scale != -1) {
                batteryLevel = (float) level / scale;
            } else {
                batteryLevel = 0;
            }
        } else {
            batteryLevel = 0;
        }
        DeviceInfo deviceInfo = collectDeviceInfo();
        long startTime = ((TimeWindow) clock.timeWindow).start;
        String language = Locale.getDefault().getLanguage();
        int orientation = application.getResources().getConfiguration().orientation;
        String osVersion = Build.VERSION.RELEASE;
        TimeWindow timeWindow = (TimeWindow) clock.timeWindow;
        long endTime = timeWindow.end;
        // Duration is end minus start of the same time window, e.g. 1000 to 4000 gives 3000.
        long duration = endTime - timeWindow.start;
        String timeZoneName;
        try {
            // Short standard-time name of the default zone; any failure falls back to GMT+00:00.
            timeZoneName = TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable unused) {
            timeZoneName = "GMT+00:00";
        }
        Date date = new Date();
        String installId = app.roster.ui5.UuidUtils.transform(UUID.fromString(typefaceCacheEntry.getDeviceId())).toString();
        SessionRecord sessionRecord = new SessionRecord();
        sessionRecord.deviceInfo = deviceInfo;
        sessionRecord.appInfo = typefaceCacheEntry2;
        sessionRecord.batteryLevel = batteryLevel;
        sessionRecord.startTime = startTime;
        sessionRecord.createdAt = date;
        sessionRecord.osVersion = osVersion;
        sessionRecord.language = language;
        sessionRecord.timeZone = timeZoneName;
        sessionRecord.endTime = endTime;
        sessionRecord.duration = duration;
        sessionRecord.orientation = orientation;
        sessionRecord.platform = "Android";
        sessionRecord.timestamp = currentTimeMillis;
        sessionRecord.counter = 0L;
        sessionRecord.installId = installId;
        // Both pools drop rejected tasks instead of throwing; with unbounded fixed-pool queues
        // that only happens after shutdown.
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        ((ThreadPoolExecutor) this.uploadExecutor).setRejectedExecutionHandler(discardPolicy);
        ((ThreadPoolExecutor) this.ioExecutor).setRejectedExecutionHandler(discardPolicy);
        // Queued on the scheduler thread, so the constructor returns before the session record is
        // handled.
        this.scheduler.execute(new H.EnqueueTask(1, this, sessionRecord, false));
    }

    /**
     * Each uploader gets its own batcher and retry policy but shares the store, endpoint and
     * sequence counter, plus whatever sendState holds at this moment, which may be null.
     */
    public final Uploader newRequest(LogRecord logRecord) {
        LogStore store = this.store;
        Endpoint endpoint = this.sender;
        return new Uploader(store, new Batcher(store, 1), logRecord, endpoint, new app.shadow.RetryPolicy(2), this.sequence, this.sendState);
    }

    public final void enqueue(Uploader uploader) {
        // Buffered uploaders are flushed first so they reach the dispatcher ahead of this one.
        if (this.flushImmediately) {
            if (this.pending.size() > 0) {
                flushPending();
            }
            this.dispatcher.submit(uploader);
            return;
        }
        this.pending.add(uploader);
        // On the 501st buffered entry the whole buffer is discarded, not just the oldest entries.
        if (this.pending.size() > 500) {
            this.pending.clear();
        }
    }

    public final void submitSession(b1_2 postCallback) {
        v0.FormNavigator uploadCallback = new v0.FormNavigator(2, this, postCallback, false);
        Transport requester = this.requester;
        // Runs on the upload executor, so session posts queue behind any uploads already submitted
        // there.
        this.uploadExecutor.submit(new DispatchTask(requester, postCallback, uploadCallback, 0));
    }

    public final LogRecord buildRecord(RecordSource recordSource, String message, String details) {
        HashMap map = new HashMap(3);
        map.put(0, "");
        map.put(1, "");
        map.put(2, String.valueOf(0));
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String prefix = this.packagePrefix;
        // First frame outside the reporter's own package is taken as the caller
        StackTraceElement stackTraceElement = null;
        // Scanning begins at index 4 to pass over the innermost frames of the trace.
        if (prefix != null && stackTrace.length > 4) {
            for (int i = 4; i < stackTrace.length; i++) {
                if (!stackTrace[i].getClassName().startsWith(prefix)) {
                    stackTraceElement = stackTrace[i];
                    break;
                }
            }
        }
        // Without an outside frame, the frame at index 6 is used instead.
        if (stackTraceElement != null || stackTrace.length >= 6) {
            if (stackTraceElement == null) {
                stackTraceElement = stackTrace[6];
            }
            String fileName = stackTraceElement.getFileName();
            // Stored as class name plus method, e.g. Foo.bar; the file name can be null when the
            // frame carries none.
            map.put(0, stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName());
            map.put(1, fileName);
            map.put(2, String.valueOf(stackTraceElement.getLineNumber()));
        }
        Date date = new Date(System.currentTimeMillis());
        String name = Thread.currentThread().getName();
        String threadId = String.valueOf(Thread.currentThread().getId());
        String method = (String) map.get(0);
        // Each record takes the next shared sequence number, read and advanced in one atomic step.
        long andIncrement = this.sequence.getAndIncrement();
        String fileName = (String) map.get(1);
        int code = recordSource.getCode();
        // The line round-trips through the map as a string, so the default 0 or a negative frame
        // line passes through unchanged.
        int lineNumber = Integer.valueOf((String) map.get(2));
        LogRecord logRecord = new LogRecord();
        logRecord.lineNumber = lineNumber;
        logRecord.code = code;
        logRecord.sequence = andIncrement;
        logRecord.date = date;
        logRecord.message = message;
        logRecord.method = method;
        logRecord.fileName = fileName;
        logRecord.details = details;
        logRecord.threadName = name;
        logRecord.threadId = threadId;
        return logRecord;
    }

    /**
     * Returns the Future so callers such as RetryUploadTask can block for the TaskResult2.
     */
    public final Future submitUpload(SendState state) {
        return this.uploadExecutor.submit(new UploadTask(this.store, this.sender, this.apiKey, this.environment, state));
    }

    public final DeviceInfo collectDeviceInfo() {
        v7.TypefaceCacheEntry typefaceCacheEntry = this.environment;
        String deviceId = typefaceCacheEntry.getDeviceId();
        Context context = (LordazoApplication) typefaceCacheEntry.context;
        String deviceName = null;
        if (TextUtils.isEmpty(null)) {
            // Uses the global device_name setting, falling back to the manufacturer when it is
            // empty or missing.
            deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = Build.MANUFACTURER;
            }
        }
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String versionName = "3.4.2";
        try {
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception unused) {
        }
        String versionCode;
        try {
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception unused) {
            versionCode = String.valueOf(20250626);
        }
        String language = Locale.getDefault().getLanguage();
        String timeZoneName = "GMT+00:00";
        try {
            timeZoneName = TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable unused) {
        }
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        long blockSize = statFs.getBlockSizeLong();
        // Total size is block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes.
        long totalBytes = statFs.getBlockCountLong() * blockSize;
        File dataDirectory2 = Environment.getDataDirectory();
        StatFs statFs2 = new StatFs(dataDirectory2.getPath());
        // Counts only blocks available to the app, so it can be below the filesystem's free total.
        long availableBytes = statFs2.getBlockSizeLong() * statFs2.getAvailableBlocksLong();
        String logVersion = String.valueOf(20250626);
        // Only the exact string true counts; a missing setting returns null and so gives false.
        boolean isTestLab = "true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"));
        return new DeviceInfo(deviceId, deviceName, model, osVersion, versionName, versionCode, language, timeZoneName, "Android", this.apiKey, logVersion, totalBytes, availableBytes, isTestLab);
    }

    /**
     * Buffered uploaders go to the dispatcher in insertion order, then those uploaders are removed
     * from the buffer.
     */
    public final void flushPending() {
        CopyOnWriteArrayList copyOnWriteArrayList = this.pending;
        Iterator it = copyOnWriteArrayList.iterator();
        ArrayList submitted = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            this.dispatcher.submit((Callable) next);
            submitted.add(next);
        }
        // Only submitted entries are removed, so uploaders added during the snapshot iteration
        // stay buffered for the next flush.
        copyOnWriteArrayList.removeAll(submitted);
    }
}
