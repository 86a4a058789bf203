/*
 * Runs one of five unrelated background jobs, chosen by kind, and reads its inputs from five
 * untyped Object fields whose meaning depends on that kind. Kind 0 fetches device state, writes it
 * to a JSON file and records it on a crash reporter. Kinds 1 and 2 ask a remote measurement
 * service for conditional properties: 1 hands the result to a thread waiting on an
 * AtomicReference, and 2 delivers it to a receiver. Kind 3 links a settable future to another
 * future or cancels a task that has not started. Any other kind shuts down host channels and
 * raises an idle signal once the last handle is gone.
 */
package app.logging;

import app.measurement.ConditionalUserProperty;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementApp;
import app.measurement.ServiceBinding;
import app.measurement.PropertyResults;
import app.measurement.RemoteMeasurementService;
import app.roster.ui5.AppUtils;
import app.shadow.StateSerializer;
import licenses.ReporterHolder;
import screens.ScreenStateHolder;
import qrcode.QrCodeWriter;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.O0_2;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.c2_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import signals.Signal;

import hosts.CancelableHandle;
import hosts.HostState;
import hosts.HostController;

public final class BackgroundTask implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 3 have their own jobs, and every other value runs the
     * host shutdown job.
     */
    public final int kind;
    /**
     * Like holder, key, argument and extra, this field is cast in run according to kind. A caller
     * that passes the wrong type for its kind gets a ClassCastException when the task runs, not at
     * construction.
     */
    public final Object owner;
    public final Object holder;
    public final Object key;
    public final Object argument;
    public final Object extra;

    /**
     * The boolean is ignored. instance becomes owner and the next four arguments fill holder, key,
     * argument and extra in that order, unlike the other constructor, which takes owner last.
     */
    public BackgroundTask(int kind, Object instance, Object first, Object second, Object third, Object fourth, boolean unused) {
        this.kind = kind;
        this.owner = instance;
        this.holder = first;
        this.key = second;
        this.argument = third;
        this.extra = fourth;
    }

    /**
     * Stores a property list in the AtomicReference held in holder and then calls notify on that
     * reference, which wakes a thread waiting on it. notify needs the reference's monitor, which
     * is why the whole body runs inside synchronized.
     */
    private final void fetchConditionalProperties() {
        synchronized ((AtomicReference) holder) {
            try {
                try {
                    ServiceBinding service = (ServiceBinding) this.owner;
                    RemoteMeasurementService client = service.remote;
                    // With no connection, the method logs and stores an empty list, so the waiting
                    // thread receives a result instead of the previous value.
                    if (client == null) {
                        MeasurementLog log = ((MeasurementApp) service.app).log;
                        MeasurementApp.checkActive(log);
                        log.error.log("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.key, (String) this.argument);
                        ((AtomicReference) holder).set(Collections.EMPTY_LIST);
                    } else {
                        String str = null;
                        if (TextUtils.isEmpty(str)) {
                            ((AtomicReference) holder).set(client.getConditionalProperties((String) this.key, (String) this.argument, (ConditionalUserProperty) this.extra));
                        } else {
                            ((AtomicReference) holder).set(client.queryConditionalProperties(null, (String) this.key, (String) this.argument));
                        }
                        ((ServiceBinding) this.owner).onRemoteCallDone();
                    }
                    ((AtomicReference) holder).notify();
                } catch (RemoteException e) {
                    // On a remote failure the method logs, stores an empty list and wakes the
                    // waiter, just as in the disconnected case.
                    MeasurementLog log2 = ((MeasurementApp) ((ServiceBinding) this.owner).app).log;
                    MeasurementApp.checkActive(log2);
                    log2.error.log("(legacy) Failed to get conditional properties; remote exception", null, (String) this.key, e);
                    ((AtomicReference) holder).set(Collections.EMPTY_LIST);
                    ((AtomicReference) holder).notify();
                }
            } catch (Throwable th) {
                ((AtomicReference) holder).notify();
                // Any other failure still wakes the waiter before it propagates. In that case
                // holder keeps whatever value it had before.
                throw th;
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kind 0: holder fetches the state for the device in key, using data collected from
        // argument. The state is then saved to disk and recorded on the reporter in extra.
        if (kind == 0) {
            ReporterHolder reporterHolder = (ReporterHolder) this.extra;
            try {
                StateClient stateClient = (StateClient) this.holder;
                SendState state = stateClient.fetchState((String) ((DeviceDescriptor) this.key).identifier, (DeviceDescriptor) this.key, ((Analytics) this.argument).collect(true));
                LoadAssignmentsCoroutine loadAssignmentsCoroutine = (LoadAssignmentsCoroutine) this.owner;
                AvailabilityRequestsCollector availabilityRequestsCollector = (AvailabilityRequestsCollector) loadAssignmentsCoroutine;
                QrCodeWriter qrCodeWriter = availabilityRequestsCollector.qrCodeWriter;
                // The file sits in an app-private directory, and each run overwrites it, because a
                // FileWriter that is not in append mode truncates the file.
                File file = new File(availabilityRequestsCollector.context.getDir("bugfender", 0), "device_status.json");
                String json = StateSerializer.serialize(state);
                try (Writer writer = new FileWriter(file)) {
                    writer.write(json);
                } catch (IOException e) {
                    // A failed write is only logged, and the send state is still recorded on the
                    // reporter below.
                    AppUtils.logException(e);
                }
                // getClass throws NullPointerException if reporterHolder is null, so the check
                // happens before the field write.
                reporterHolder.getClass();
                ((CrashReporter) reporterHolder.reporter).sendState = new SendState(state.level, state.enabled, state.allowed);
            } catch (FieldUpdateCoroutine fieldUpdateCoroutine) {
                // With this failure subtype the reporter's executors are shut down. With any other
                // failure, sendState falls back to NONE, but only when no state has been recorded
                // yet, so an earlier value is kept.
                if (fieldUpdateCoroutine instanceof PayslipActionContent) {
                    CrashReporter reporter = (CrashReporter) reporterHolder.reporter;
                    // The dispatcher may have no executor, so it is shut down only when one is
                    // present.
                    if (reporter.dispatcher.executor != null) {
                        ((ThreadPoolExecutor) reporter.dispatcher.executor).shutdown();
                    }
                    reporter.uploadExecutor.shutdown();
                    reporter.scheduler.shutdown();
                } else if (((CrashReporter) reporterHolder.reporter).sendState == null) {
                    ((CrashReporter) reporterHolder.reporter).sendState = SendState.NONE;
                }
            }
        } else if (kind == 1) {
            fetchConditionalProperties();
        } else if (kind == 2) {
            // Kind 2: holder and key are the two strings passed to the service, argument is the
            // property filter and extra is the receiver of the result list.
            ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) this.argument;
            String str = (String) this.key;
            String str2 = (String) this.holder;
            com.google.android.gms.internal.measurement.I_2 receiver = (com.google.android.gms.internal.measurement.I_2) this.extra;
            ServiceBinding service = (ServiceBinding) this.owner;
            MeasurementApp measurementApp2 = (MeasurementApp) service.app;
            // The list starts empty, so the receiver gets an empty list when the service is
            // disconnected or the call fails.
            ArrayList arrayList = new ArrayList<>();
            try {
                RemoteMeasurementService client = service.remote;
                if (client == null) {
                    MeasurementLog log = measurementApp2.log;
                    MeasurementApp.checkActive(log);
                    log.error.logKeyed(str2, "Failed to get conditional properties; not connected to service", str);
                } else {
                    arrayList = PropertyResults.toList(client.getConditionalProperties(str2, str, conditionalUserProperty));
                    // The service is told the call finished only after a successful remote call.
                    service.onRemoteCallDone();
                }
            } catch (RemoteException e2) {
                MeasurementLog log2 = measurementApp2.log;
                MeasurementApp.checkActive(log2);
                log2.error.log("Failed to get conditional properties; remote exception", str2, str, e2);
            } finally {
                // Because this runs in finally, the receiver gets the list on the success path,
                // the disconnected path and the RemoteException path alike.
                PropertyResults results = measurementApp2.results;
                MeasurementApp.checkReady(results);
                results.deliver(receiver, arrayList);
            }
        } else if (kind == 3) {
            // Kind 3: if the holder future has already completed, the future in key is set to
            // follow the one in argument. Otherwise, if the future in extra was cancelled, the
            // pending task is cancelled.
            AbstractFuture abstractFuture = (c2_2) this.holder;
            if (abstractFuture.isDone()) {
                ((SettableFuture) this.key).setFuture((ListenableFuture) this.argument);
            } else if (((ListenableFuture) this.extra).isCancelled()) {
                AtomicReference state = (O0_2) this.owner;
                int unusedValue = O0_2.e;
                state.getClass();
                // The compare-and-set moves the task state from NOT_RUN to CANCELLED. If the task
                // has already started or was already cancelled, the set fails and nothing is
                // cancelled. cancel(false) does not interrupt.
                if (state.compareAndSet(ExecutionSequencer.a_2.NOT_RUN, ExecutionSequencer.a_2.CANCELLED)) {
                    abstractFuture.cancel(false);
                }
            }
        } else {
            // Other kinds: close the channel of every host state in holder except the one in key,
            // which stays open.
            for (HostState hostState : (Collection<HostState>) this.holder) {
                if (hostState != ((HostState) this.key)) {
                    hostState.channel.close(CancelableHandle.SHUTDOWN);
                }
            }
            // Both futures are optional, and a null one is skipped. cancel(false) leaves a running
            // task uninterrupted.
            Future future = (Future) this.argument;
            if (future != null) {
                future.cancel(false);
            }
            Future future2 = (Future) this.extra;
            if (future2 != null) {
                future2.cancel(false);
            }
            CancelableHandle cancelableHandle = (CancelableHandle) this.owner;
            ScreenStateHolder screenStateHolder = ((HostController) cancelableHandle.scope.host).screenState;
            Signal idleSignal = null;
            // The handle is removed under the holder's lock. When the set becomes empty, the idle
            // signal is taken and the set is replaced, so only the call that removes the last
            // handle sees the signal.
            synchronized (screenStateHolder.lock) {
                ((HashSet) screenStateHolder.handles).remove(cancelableHandle);
                if (((HashSet) screenStateHolder.handles).isEmpty()) {
                    idleSignal = (Signal) screenStateHolder.idleSignal;
                    screenStateHolder.handles = new HashSet();
                }
            }
            // The idle listener is called outside the lock, and only when this call emptied the
            // handle set.
            if (idleSignal != null) {
                ((HostController) screenStateHolder.host).idleListener.onIdle(idleSignal);
            }
        }
    }

    public BackgroundTask(Object holder, Object key, Object argument, Object extra, Object owner, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.key = key;
        this.argument = argument;
        this.extra = extra;
        this.owner = owner;
    }
}
