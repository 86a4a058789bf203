/*
 * Bundles many unrelated background jobs into one Runnable: the kind fixed at construction picks
 * the job that run performs, and the three untyped slots first, second and third carry its inputs,
 * which are cast back to the expected types only inside that job. The jobs cover several kinds of
 * measurement work: storing and forwarding default event parameters, user properties and events
 * (events may first be rewritten through a per-app EES configuration) and fetching or setting app
 * instance ids. Other jobs fetch a URL and post the reply to a task queue, forward RPC channel
 * callbacks, and open a transport socket with an optional proxy and TLS. Callers must pair each
 * kind with the slot contents that job reads, since a mismatch shows up only as a
 * ClassCastException when run executes. Kinds 7, 9, 10 and 20 call private helpers, and kind 21,
 * like any unmatched kind, takes the default socket path.
 */
package app.logging;

import measurement.AnalyticsStorage;
import measurement.AppIdStore;
import measurement.AppInstanceIdFetcher;
import measurement.AppLogger;
import measurement.AppMeasurement;
import app.measurement.ArgHolder;
import measurement.ClientIdStore;
import app.measurement.ConditionalUserProperty;
import app.measurement.ConfigFlag;
import measurement.ConnectionTask;
import measurement.Event;
import measurement.EventHelper;
import measurement.EventParams;
import measurement.EventProcessor;
import measurement.EventStore;
import measurement.FlagReader;
import measurement.HttpResponseCallback;
import measurement.HttpTask;
import measurement.JobCallback;
import app.measurement.MeasurementApp;
import measurement.MeasurementClient;
import app.measurement.MeasurementConfig;
import measurement.MeasurementHolder;
import app.measurement.MeasurementService;
import measurement.PropertyHolder;
import measurement.Sanitizer;
import measurement.ServiceHolder;
import measurement.TaskQueue;
import measurement.UserPropertyEvent;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.B0;
import com.google.android.gms.internal.measurement.C0;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.E0_2;
import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import rpc.Attributes;
import rpc.ChannelLogLevel;
import rpc.ConnectivityState;
import rpc.Headers;
import rpc.Metadata;
import rpc.ProxyInfo;
import rpc.SecurityInfo;
import rpc.SecurityLevel;
import rpc.Status;
import rpc.StatusException;
import rpc.SubchannelPicker;
import rpc.Task;
import rpc.TaskExecutor;

import rpcimpl.ChannelCore;
import rpcimpl.ChannelHolder;
import rpcimpl.LbStateUpdater;
import rpcimpl.ListenerEntry;
import rpcimpl.SecurityKeys;
import rpcimpl.StreamManager;
import rpcimpl.UriParser;

import transport.ErrorBuffer;
import transport.HandshakeHandler;
import transport.TlsSupport;
import transport.TransportImpl;

import framing.ErrorCode;
import framing.HandshakePolicy;

import buffers.BufferedSourceHolder;
import buffers.IoBuffers;

import sources.SourceWrapper;

import app.tagged.AddressFormatter;

import forms.FormNavigator;

import messaging.IntentHandler;

import tasks.ResultSource;

import app.camera.support.ObjectHolder;

import util.Checks;

import animation.ViewAnimator;

import work.CallableTask;

import results.ResultHolder;

import runnables.ResultRunnable;

import registry.ListenerRegistry;

import listeners.Listener;

// Runs one of several tasks chosen by kind; first, second and third hold that task's arguments.
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch of run and, for kind 15, the form of toString; being final, a task cannot
     * switch jobs after construction.
     */
    public final int kind;
    /**
     * Untyped argument slots. Which object sits in which slot depends on the kind and on the
     * constructor used, so each branch of run casts them back itself; a slot that a job never
     * reads may stay null.
     */
    public Object first, second, third;

    /**
     * Leaves all three slots null; the caller must fill the ones the chosen kind reads before run
     * is called, or the casts there dereference null.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }

    /**
     * Stores target in third, value in first and extra in second. So a call with a holder, an
     * event, false, a property and kind 4 gives exactly the layout case 4 reads: event in first,
     * property in second, holder in third.
     */
    public DispatchTask(Object target, Object value, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.third = target;
        this.first = value;
        this.second = extra;
    }

    /**
     * Fills the slots in argument order, for kinds whose run branch reads first, second and third
     * exactly as passed.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 8 fetch: the URL goes to first, the task whose app owns the task queue goes to
     * second, and argHolder goes to third. The app id is only passed to checkNotEmpty before
     * anything is stored.
     */
    public DispatchTask(HttpTask httpTask, String appId, URL url, ArgHolder argHolder) {
        this.kind = 8;
        this.second = httpTask;
        Checks.checkNotEmpty(appId);
        this.first = url;
        this.third = argHolder;
    }

    /**
     * Builds kind 21, which no case label names, so run takes the default branch: it awaits the
     * latch in first, connects for the transport in third and attaches the handshake handler in
     * second.
     */
    public DispatchTask(TransportImpl transportImpl, CountDownLatch countDownLatch, HandshakeHandler handshakeHandler, HandshakePolicy handshakePolicy) {
        this.kind = 21;
        this.third = transportImpl;
        this.first = countDownLatch;
        this.second = handshakeHandler;
    }

    /**
     * Builds kind 7 for setAppInstanceId: name in first decides between clearing and setting,
     * appId in second is the value used, and the holder in third leads to the store.
     */
    public DispatchTask(MeasurementHolder measurementHolder, String name, String appId, String source, long timestamp) {
        this.kind = 7;
        this.third = measurementHolder;
        this.first = name;
        this.second = appId;
    }

    /**
     * Kind 7. A null first clears the stored id for the app id in second. Otherwise the store's
     * session is ensured, and then the value in second replaces the store's current appId.
     */
    private final void setAppInstanceId() {
        if ((String) this.first == null) {
            AppIdStore appIdStore = ((MeasurementHolder) this.third).app.measurementApp.appIdStore;
            MeasurementApp.checkCreated(appIdStore);
            appIdStore.clearAppId((String) this.second);
            return;
        }
        AppIdStore appIdStore = ((MeasurementHolder) this.third).app.measurementApp.appIdStore;
        MeasurementApp.checkCreated(appIdStore);
        String appId = (String) this.second;
        appIdStore.ensureSession();
        // Reads and writes appId while holding the store's monitor, so other code that
        // synchronizes on the same store sees the swap as a single step.
        synchronized (appIdStore) {
            String current = appIdStore.appId;
            if (current != null) {
                current.equals(appId);
            }
            appIdStore.appId = appId;
        }
    }

    /**
     * Kind 9. Fills the AtomicReference in first and wakes one thread waiting on it through
     * notify, which is legal only while holding that reference's monitor; that is why the whole
     * body sits in the synchronized block. Every exit path calls notify, including the rethrow
     * path, so a waiter is not left blocked by a failure here.
     */
    private final void fetchAppInstanceId() {
        synchronized ((AtomicReference) this.first) {
            AtomicReference atomicReference;
            try {
                try {
                    AnalyticsStorage analyticsStorage = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).analyticsStorage;
                    MeasurementApp.checkInitialized(analyticsStorage);
                    // Consent is checked before the client is touched; when it is denied, the id
                    // is cleared in the client-id store, in the metrics and in the reference, so
                    // the waiter reads null.
                    if (analyticsStorage.consent().isGranted()) {
                        AppInstanceIdFetcher appInstanceIdFetcher = (AppInstanceIdFetcher) this.third;
                        MeasurementClient measurementClient = appInstanceIdFetcher.client;
                        // Without a client the reference keeps whatever value it held before; the
                        // failure is logged and the waiter is only woken.
                        if (measurementClient == null) {
                            AppLogger appLogger = ((MeasurementApp) appInstanceIdFetcher.app).logger;
                            MeasurementApp.checkRunning(appLogger);
                            appLogger.error.log("Failed to get app instance id");
                            ((AtomicReference) this.first).notify();
                        } else {
                            AtomicReference atomicReference2 = (AtomicReference) this.first;
                            ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) this.second;
                            String fetchedId = measurementClient.fetchAppInstanceId(conditionalUserProperty);
                            // Stores the fetched id even when it is null, so the waiter sees the
                            // client's answer as returned; only a non-null id is copied into the
                            // client-id store and the metrics below.
                            atomicReference2.set(fetchedId);
                            String id = (String) ((AtomicReference) this.first).get();
                            if (id != null) {
                                ClientIdStore clientIdStore = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).clientIdStore;
                                MeasurementApp.checkCreated(clientIdStore);
                                clientIdStore.appInstanceId.set(id);
                                AnalyticsStorage analyticsStorage2 = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).analyticsStorage;
                                MeasurementApp.checkInitialized(analyticsStorage2);
                                analyticsStorage2.metrics.setAppInstanceId(id);
                            }
                            AppInstanceIdFetcher appInstanceIdFetcher2 = (AppInstanceIdFetcher) this.third;
                            // Called after any remote call that returns, whether the id came back
                            // null or not.
                            appInstanceIdFetcher2.onSuccess();
                            atomicReference = (AtomicReference) this.first;
                            atomicReference.notify();
                        }
                    } else {
                        AppLogger appLogger2 = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).logger;
                        MeasurementApp.checkRunning(appLogger2);
                        appLogger2.debug.log("Analytics storage consent denied; will not get app instance id");
                        ClientIdStore clientIdStore2 = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).clientIdStore;
                        MeasurementApp.checkCreated(clientIdStore2);
                        clientIdStore2.appInstanceId.set(null);
                        AnalyticsStorage analyticsStorage3 = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).analyticsStorage;
                        MeasurementApp.checkInitialized(analyticsStorage3);
                        analyticsStorage3.metrics.setAppInstanceId(null);
                        ((AtomicReference) this.first).set(null);
                        AtomicReference atomicReference3 = (AtomicReference) this.first;
                        atomicReference3.notify();
                    }
                } catch (RemoteException e) {
                    AppLogger appLogger3 = ((MeasurementApp) ((AppInstanceIdFetcher) this.third).app).logger;
                    MeasurementApp.checkRunning(appLogger3);
                    appLogger3.error.logWithArg(e, "Failed to get app instance id");
                    atomicReference = (AtomicReference) this.first;
                    atomicReference.notify();
                }
            } catch (Throwable th) {
                ((AtomicReference) this.first).notify();
                throw th;
            }
        }
    }

    /**
     * Kind 10. Runs the same consent and client checks as fetchAppInstanceId, but reports through
     * the callback in second instead of a shared reference. The id starts as null and is replaced
     * only by a remote call that returns, so the callback receives null when consent is denied,
     * when the client is missing or when the call throws RemoteException.
     */
    private final void fetchAppInstanceIdAndSend() {
        ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) this.first;
        I_2 callback = (I_2) this.second;
        AppInstanceIdFetcher appInstanceIdFetcher = (AppInstanceIdFetcher) this.third;
        MeasurementApp measurementApp = (MeasurementApp) appInstanceIdFetcher.app;
        String str = null;
        try {
            AnalyticsStorage analyticsStorage = measurementApp.analyticsStorage;
            MeasurementApp.checkInitialized(analyticsStorage);
            if (!analyticsStorage.consent().isGranted()) {
                AppLogger logger = measurementApp.logger;
                MeasurementApp.checkRunning(logger);
                logger.debug.log("Analytics storage consent denied; will not get app instance id");
                ClientIdStore clientIdStore = measurementApp.clientIdStore;
                MeasurementApp.checkCreated(clientIdStore);
                clientIdStore.appInstanceId.set(null);
                AnalyticsStorage analyticsStorage2 = measurementApp.analyticsStorage;
                MeasurementApp.checkInitialized(analyticsStorage2);
                analyticsStorage2.metrics.setAppInstanceId(null);
            } else {
                MeasurementClient measurementClient = appInstanceIdFetcher.client;
                if (measurementClient == null) {
                    AppLogger logger2 = measurementApp.logger;
                    MeasurementApp.checkRunning(logger2);
                    logger2.error.log("Failed to get app instance id");
                } else {
                    str = measurementClient.fetchAppInstanceId(conditionalUserProperty);
                    if (str != null) {
                        ClientIdStore clientIdStore2 = measurementApp.clientIdStore;
                        MeasurementApp.checkCreated(clientIdStore2);
                        clientIdStore2.appInstanceId.set(str);
                        AnalyticsStorage analyticsStorage3 = measurementApp.analyticsStorage;
                        MeasurementApp.checkInitialized(analyticsStorage3);
                        analyticsStorage3.metrics.setAppInstanceId(str);
                    }
                    appInstanceIdFetcher.onSuccess();
                }
            }
        } catch (RemoteException e) {
            AppLogger logger3 = measurementApp.logger;
            MeasurementApp.checkRunning(logger3);
            logger3.error.logWithArg(e, "Failed to get app instance id");
        } finally {
            EventHelper eventHelper = measurementApp.eventHelper;
            MeasurementApp.checkInitialized(eventHelper);
            eventHelper.sendAppInstanceId(str, callback);
        }
    }

    /**
     * Kind 20. Applies the new picker only if the updater in third is still the channel's
     * pendingUpdater, so a task from an updater that has since been replaced changes nothing. The
     * picker is installed before any state change; a SHUTDOWN state installs the picker without
     * logging and without moving the registry's state.
     */
    private final void updatePicker() {
        ConnectivityState connectivityState = (ConnectivityState) this.second;
        SubchannelPicker subchannelPicker = (SubchannelPicker) this.first;
        LbStateUpdater lbStateUpdater = (LbStateUpdater) this.third;
        ChannelCore channelCore = lbStateUpdater.channel;
        if (lbStateUpdater == channelCore.pendingUpdater) {
            channelCore.picker = subchannelPicker;
            channelCore.pickerHolder.update(subchannelPicker);
            if (connectivityState != ConnectivityState.SHUTDOWN) {
                lbStateUpdater.channel.logger.log(ChannelLogLevel.INFO, "Entering {0} state with picker: {1}", connectivityState, subchannelPicker);
                lbStateUpdater.channel.registry.setState(connectivityState);
            }
        }
    }

    /**
     * Completion path for kind 8. The reply is not handled on the network thread: code, exception,
     * body and headers are wrapped in a callback that also holds this task, and that callback is
     * posted to the app's task queue. On the IOException path only the exception is set, on
     * success only the body, and both are null when some other Throwable ends the fetch.
     */
    public void onHttpResponse(int responseCode, IOException exception, byte[] responseData, Map headers) {
        TaskQueue taskQueue = ((MeasurementApp) ((HttpTask) second).app).taskQueue;
        MeasurementApp.checkRunning(taskQueue);
        taskQueue.post(new HttpResponseCallback(this, responseCode, exception, responseData, headers));
    }


    /**
     * Dispatches on kind. Each case returns right after its job, so no case falls through into the
     * next, and kinds not named below, including 21, reach the default branch.
     */
    @Override
    public final void run() {
        switch (this.kind) {

            // Kind 0: third holds the navigator to dismiss, first holds the object that stores the
            // value, and second holds the data read below. Only Float, Integer, String and Boolean
            // values are stored; any other type matches no branch and leaves finished false.
            case 0: {
                FormNavigator navigator = (FormNavigator) this.third;
                Analytics analytics = (Analytics) this.first;
                try {
                    b1_2 deviceData = (b1_2) this.second;

                    boolean finished = false;
                    if (deviceData.c instanceof Float) {
                        String key = (String) deviceData.b;
                        Float f = (Float) deviceData.c;
                        // getClass throws NullPointerException when analytics is null, before any
                        // value is stored.
                        analytics.getClass();
                        finished = analytics.setDeviceData(f, key);
                    } else if (deviceData.c instanceof Integer) {
                        String key = (String) deviceData.b;
                        Integer num = (Integer) deviceData.c;
                        analytics.getClass();
                        finished = analytics.setDeviceData(num, key);
                    } else if (deviceData.c instanceof String) {
                        String key = (String) deviceData.b;
                        String text = (String) deviceData.c;
                        analytics.getClass();
                        finished = analytics.setDeviceData(text, key);
                    } else if (deviceData.c instanceof Boolean) {
                        String key = (String) deviceData.b;
                        Boolean bl = (Boolean) deviceData.c;
                        analytics.getClass();
                        finished = analytics.setDeviceData(bl, key);
                    }
                    // Dismisses with the result of the store call, so a store that returns false,
                    // or a value of an unhandled type, dismisses with false.
                    navigator.dismiss(finished);
                    return;
                } catch (Throwable e) {
                    b1_2 failedData = (b1_2) navigator.request;
                    Log.e("BF/".concat("Bugfender-SDK"), "Set device data \"" + ((String) failedData.b) + "\"=\"" + failedData.c + "\" failed", e);
                    return;
                }
            }

            // Kind 1: the result is set to null in finally, so anything waiting on the result
            // source is completed even when handling the intent throws; the exception still leaves
            // run afterwards.
            case 1: {
                IntentHandler intentHandler = (IntentHandler) this.first;
                Intent intent = (Intent) this.second;
                ResultSource resultSource = (ResultSource) this.third;
                try {
                    intentHandler.handle(intent);
                } finally {
                    resultSource.setResult(null);
                }
                return;
            }

            // Kind 2: cleans the bundle in third and saves it as the default event parameters for
            // the app id in second, using the event store reached through the holder in first.
            case 2: {
                MeasurementHolder measurementHolder = (MeasurementHolder) this.first;
                String appId = (String) this.second;
                EventParams eventParams;

                Bundle bundle = (Bundle) this.third;
                EventStore eventStore = measurementHolder.app.eventStore;
                AppMeasurement.requireNonNull(eventStore);
                eventStore.checkStarted();
                eventStore.checkReady();
                MeasurementApp measurementApp = (MeasurementApp) eventStore.app;
                Checks.checkNotEmpty(appId);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                // A null or empty bundle becomes an empty parameter set, which is still encoded
                // and written, so an empty set is stored for the app.
                if (bundle == null || bundle.isEmpty()) {
                    eventParams = new EventParams(new Bundle());
                } else {
                    // Works on a copy so that removing entries through the iterator leaves the
                    // caller's bundle untouched. Null keys are dropped. Each value goes through
                    // normalizeValue: a null result drops the entry with a warning, and any other
                    // result is written back under the same key.
                    Bundle bundle2 = new Bundle(bundle);
                    Iterator<String> it = bundle2.keySet().iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (next == null) {
                            AppLogger logger = measurementApp.logger;
                            MeasurementApp.checkRunning(logger);
                            logger.error.log("Param name can't be null");
                            // Removes through the iterator so the loop can keep walking the same
                            // key set.
                            it.remove();
                        } else {
                            EventHelper eventHelper = measurementApp.eventHelper;
                            MeasurementApp.checkInitialized(eventHelper);
                            Object value = eventHelper.normalizeValue(bundle2.get(next), next);
                            if (value == null) {
                                AppLogger logger2 = measurementApp.logger;
                                MeasurementApp.checkRunning(logger2);
                                logger2.warning.logWithArg(measurementApp.names.formatParamName(next), "Param value can't be null");
                                it.remove();
                            } else {
                                EventHelper eventHelper2 = measurementApp.eventHelper;
                                MeasurementApp.checkInitialized(eventHelper2);
                                eventHelper2.putParam(bundle2, next, value);
                            }
                        }
                    }
                    eventParams = new EventParams(bundle2);
                }

                BaseBundle bundle3 = eventParams.bundle;
                EventProcessor processor = eventStore.owner.processor;
                AppMeasurement.requireNonNull(processor);
                B0 builder = C0.p();
                if (builder.c) {
                    builder.c();
                    builder.c = false;
                }
                C0.A(0L, (C0) builder.b);
                // Encodes each surviving key with its value through processor.setParamValue;
                // checkNotNull guards the value, since entries whose normalized value was null
                // were removed above.
                for (String key : bundle3.keySet()) {
                    E0_2 param = F0_2.p();
                    param.i(key);
                    Object obj = bundle3.get(key);
                    Checks.checkNotNull(obj);
                    processor.setParamValue(param, obj);
                    builder.i(param);
                }
                // The encoded byte array is the value stored; its length is only logged.
                byte[] data = ((C0) builder.a()).b();
                AppLogger logger3 = measurementApp.logger;
                MeasurementApp.checkRunning(logger3);
                logger3.verbose.logWithArgs(measurementApp.names.formatName(appId), "Saving default event parameters, appId, data size", data.length);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // collides on a constraint is replaced rather than rejected. A return of -1
                    // means the insert failed and is logged without a retry; an SQLiteException is
                    // logged too, and run returns normally.
                    if (eventStore.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        MeasurementApp.checkRunning(logger3);
                        logger3.error.logWithArg(AppLogger.nameOf(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                    return;
                } catch (SQLiteException e) {
                    MeasurementApp.checkRunning(logger3);
                    logger3.error.logWithArgs(AppLogger.nameOf(appId), "Error storing default event parameters. appId", e);
                    return;
                }
            }

            // Kind 3: after ensureStarted, a property whose value reference is empty is inserted
            // and one that already holds a value is updated, both with the property in second.
            case 3: {
                ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) this.second;
                MeasurementHolder measurementHolder2 = (MeasurementHolder) this.third;
                measurementHolder2.app.ensureStarted();
                PropertyHolder propertyHolder = (PropertyHolder) this.first;
                if (propertyHolder.value.get() == null) {
                    measurementHolder2.app.insertUserProperty(propertyHolder, conditionalUserProperty);
                    return;
                } else {
                    measurementHolder2.app.updateUserProperty(propertyHolder, conditionalUserProperty);
                    return;
                }
            }

            // Kind 4: sends an event to dispatch with the property and holder, optionally
            // rewriting it first. An event named _cmp whose non-empty params have _cis equal to
            // "referrer broadcast" or "referrer API" is renamed _cmpx with the same params, origin
            // and timestamp, and every later step uses the renamed event.
            case 4: {
                Event event = (Event) this.first;
                ConditionalUserProperty conditionalUserProperty1 = (ConditionalUserProperty) this.second;
                MeasurementHolder measurementHolder3 = (MeasurementHolder) this.third;
                String name = event.name;
                D_2 eesEngine = null;
                EventParams eventParams4 = event.params;
                if ("_cmp".equals(name) && eventParams4 != null) {
                    BaseBundle bundle5 = eventParams4.bundle;
                    if (bundle5.size() != 0) {
                        String string = bundle5.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            measurementHolder3.app.logger().info.logWithArg(event.toString(), "Event has been filtered ");
                            event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                // name2 is read after the rename, so EES lookups and log lines use _cmpx for
                // filtered events.
                String name2 = event.name;
                J3_2.c();
                FlagReader flagReader = measurementHolder3.app.flags();
                ConfigFlag eesFlag = MeasurementConfig.EES_ENABLED;
                // With the EES flag off, or with no EES config for this app id, the event is
                // dispatched untouched.
                if (flagReader.readFlag(null, eesFlag)) {
                    MeasurementService service = measurementHolder3.app.service;
                    EventProcessor processor = measurementHolder3.app.processor;
                    AppMeasurement.requireNonNull(service);
                    String appId = conditionalUserProperty1.appId;
                    if (!service.hasEesConfig(appId)) {
                        measurementHolder3.dispatch(event, conditionalUserProperty1);
                        return;
                    }
                    measurementHolder3.app.logger().verbose.logWithArg(appId, "EES config found for");
                    MeasurementService service2 = measurementHolder3.app.service;
                    AppMeasurement.requireNonNull(service2);
                    J3_2.c();
                    // The flag is read again, and an empty app id skips the lookup; both leave
                    // eesEngine null and lead to the EES not loaded path below.
                    if (((MeasurementApp) service2.app).flags.readFlag(null, eesFlag) && !TextUtils.isEmpty(appId)) {
                        eesEngine = (D_2) service2.eesConfigs.get(appId);
                    }
                    if (eesEngine != null) {
                        c_2 eventProcessingReport = null;
                        boolean applied = false;
                        try {
                            eventProcessingReport = eesEngine.c;
                            AppMeasurement.requireNonNull(processor);
                            // The params become a map through processor.toMap, and the name is
                            // passed through Sanitizer, falling back to the raw name when that
                            // returns null.
                            HashMap map = processor.toMap(event.params.toBundle(), true);
                            String mappedName = Sanitizer.sanitize(name2, Sanitizer.CONTEXT_KEYS, Sanitizer.ACTIONS);
                            if (mappedName == null) {
                                mappedName = name2;
                            }
                            applied = eesEngine.b(new b_2(mappedName, event.timestamp, map));
                        } catch (V_2 e) {
                            measurementHolder3.app.logger().error.logWithArgs(conditionalUserProperty1.name, "EES error. appId, eventName", name2);
                        }
                        if (!applied) {
                            measurementHolder3.app.logger().verbose.logWithArg(name2, "EES was not applied to event");
                            measurementHolder3.dispatch(event, conditionalUserProperty1);
                            return;
                        }
                        // Once applied, one version of the event is dispatched: the converted
                        // edited form if the comparison finds a difference, otherwise the
                        // original. Any entries in the report's list are then converted and
                        // dispatched one by one, each with the same property.
                        c_2 editedEventInfo = eventProcessingReport;
                        if (!editedEventInfo.b.equals(editedEventInfo.a)) {
                            measurementHolder3.app.logger().verbose.logWithArg(name2, "EES edited event");
                            AppMeasurement.requireNonNull(processor);
                            measurementHolder3.dispatch(processor.toEvent(editedEventInfo.b), conditionalUserProperty1);
                        } else {
                            measurementHolder3.dispatch(event, conditionalUserProperty1);
                        }
                        if (!editedEventInfo.c.isEmpty()) {
                            Iterator it2 = editedEventInfo.c.iterator();
                            while (it2.hasNext()) {
                                b_2 createdEvent = (b_2) it2.next();
                                measurementHolder3.app.logger().verbose.logWithArg(createdEvent.a, "EES logging created event");
                                AppMeasurement.requireNonNull(processor);
                                measurementHolder3.dispatch(processor.toEvent(createdEvent), conditionalUserProperty1);
                            }
                        }
                        return;
                    }
                    measurementHolder3.app.logger().verbose.logWithArg(appId, "EES not loaded for");
                    measurementHolder3.dispatch(event, conditionalUserProperty1);
                    return;
                }
                measurementHolder3.dispatch(event, conditionalUserProperty1);
                return;
            }

            // Kind 5: ensures the app is started, then dispatches the event in first together with
            // the string in second.
            case 5: {
                MeasurementHolder measurementHolder4 = (MeasurementHolder) this.third;
                measurementHolder4.app.ensureStarted();
                measurementHolder4.app.dispatchEvent((Event) this.first, (String) this.second);
                return;
            }

            // Kind 6: the same insert-or-update choice as kind 3, but based on the event's
            // value(): null inserts and non-null updates.
            case 6: {
                ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) this.second;
                MeasurementHolder measurementHolder5 = (MeasurementHolder) this.third;
                measurementHolder5.app.ensureStarted();
                UserPropertyEvent userPropertyEvent = (UserPropertyEvent) this.first;
                if (userPropertyEvent.value() == null) {
                    measurementHolder5.app.insertUserPropertyEvent(userPropertyEvent, conditionalUserProperty2);
                    return;
                } else {
                    measurementHolder5.app.updateUserPropertyEvent(userPropertyEvent, conditionalUserProperty2);
                    return;
                }
            }

            case 7: {
                setAppInstanceId();
                return;
            }

            // Kind 8: fetches the URL in first and reports through onHttpResponse. The response
            // code stays 0 and the headers stay null if the failure comes before the server
            // answers, so the callback can tell a missing response from an HTTP status.
            case 8: {
                HttpTask httpTask = (HttpTask) this.second;
                MeasurementApp measurementApp = (MeasurementApp) httpTask.app;
                MeasurementApp measurementApp2 = (MeasurementApp) httpTask.app;

                TaskQueue taskQueue = measurementApp.taskQueue;
                MeasurementApp.checkRunning(taskQueue);
                taskQueue.checkThread();
                Map<String, List<String>> headerFields = null;

                HttpURLConnection httpURLConnection = null;
                int responseCode = 0;
                byte[] body;

                try {
                    URLConnection openConnection = ((URL) this.first).openConnection();
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setDefaultUseCaches(false);
                    measurementApp2.getClass();
                    // Timeouts are in milliseconds: 60000 gives 60 s to connect and 61000 gives 61
                    // s per read. Redirects are not followed, so a 3xx code reaches the callback
                    // as it is.
                    httpURLConnection.setConnectTimeout(60000);
                    measurementApp2.getClass();
                    httpURLConnection.setReadTimeout(61000);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    // getResponseCode sends the request. For an error status, getInputStream below
                    // throws IOException, so such replies arrive with their code and headers but
                    // without a body.
                    responseCode = httpURLConnection.getResponseCode();
                    headerFields = httpURLConnection.getHeaderFields();
                    InputStream inputStream = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        inputStream = httpURLConnection.getInputStream();
                        // Reads in 1 KB chunks until read returns 0 or -1. A 2500-byte body
                        // arrives as 1024 + 1024 + 452 bytes, and a final read ends the loop.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        body = byteArrayOutputStream.toByteArray();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                } catch (IOException e) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    onHttpResponse(responseCode, e, null, headerFields);
                    return;
                } catch (Throwable th) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    onHttpResponse(responseCode, null, null, headerFields);
                    throw th;
                }
                // Success path: disconnects, then hands the full body to the queue.
                httpURLConnection.disconnect();
                onHttpResponse(responseCode, null, body, headerFields);
                return;
            }

            case 9: {
                fetchAppInstanceId();
                return;
            }

            case 10: {
                fetchAppInstanceIdAndSend();
                return;
            }

            // Kind 11: forwards the default-parameter bundle in second to the remote client, with
            // the property in first. A missing client or a RemoteException is logged and the
            // bundle is dropped, with no retry.
            case 11: {
                ConditionalUserProperty conditionalUserProperty3 = (ConditionalUserProperty) this.first;
                AppInstanceIdFetcher appInstanceIdFetcher3 = (AppInstanceIdFetcher) this.third;
                MeasurementClient client = appInstanceIdFetcher3.client;
                MeasurementApp app = (MeasurementApp) appInstanceIdFetcher3.app;
                if (client == null) {
                    AppLogger appLogger4 = app.logger;
                    MeasurementApp.checkRunning(appLogger4);
                    appLogger4.error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    client.sendDefaultParams((Bundle) this.second, conditionalUserProperty3);
                    return;
                } catch (RemoteException e) {
                    AppLogger appLogger5 = app.logger;
                    MeasurementApp.checkRunning(appLogger5);
                    appLogger5.error.logWithArg(e, "Failed to send default event parameters to service");
                    return;
                }
            }

            // Kind 12: logs, then tells the service held in first's payload that the job in third
            // is finished; the payload must be a Service that also implements JobCallback, or the
            // cast fails.
            case 12: {
                ObjectHolder objectHolder = (ObjectHolder) this.first;
                AppLogger logger = (AppLogger) this.second;
                JobParameters jobParameters = (JobParameters) this.third;
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) (Service) objectHolder.payload).onJobFinished(jobParameters);
                return;
            }

            // Kind 13: builds an event from the name in first, the bundle in second and the fixed
            // strings _err and auto, stamped with System.currentTimeMillis, then dispatches it
            // with first as the string argument.
            case 13: {
                ServiceHolder serviceHolder = (ServiceHolder) this.third;
                AppMeasurement measurement = serviceHolder.app;
                EventHelper eventHelper = measurement.eventHelper();
                String name3 = (String) this.first;
                Bundle params2 = (Bundle) this.second;
                // getClass only forces a null check on the clock; the timestamp comes from the
                // system clock.
                measurement.clock().getClass();
                Event errorEvent = eventHelper.createEvent(name3, "_err", params2, "auto", System.currentTimeMillis(), false);
                // Fails here with an exception rather than dispatching a null event.
                Checks.checkNotNull(errorEvent);
                measurement.dispatchEvent(errorEvent, (String) this.first);
                return;
            }

            // Kind 14: animates between the views in first and second on the animator's host.
            case 14: {
                View view = (View) this.first;
                View view2 = (View) this.second;
                ViewAnimator animator = (ViewAnimator) this.third;
                ViewAnimator.animate(animator.host, view, view2);
                return;
            }

            // Kind 15: executes the task in first on the executor in third; for this kind,
            // toString describes the object in second.
            case 15: {
                ((TaskExecutor) this.third).execute((Task) this.first);
                return;
            }

            // Kind 16: runs the callable in first on the current thread, wraps its result as a
            // kind 18 ResultRunnable for the holder in second, and posts that to the handler in
            // third. A thrown Exception is swallowed, so the posted value is null both when the
            // callable returns null and when it throws.
            case 16: {
                Object call = null;
                try {
                    call = ((CallableTask) this.first).call();
                } catch (Exception ignore) {
                }
                ResultRunnable resultRunnable = new ResultRunnable(18, (ResultHolder) this.second, call);
                ((Handler) this.third).post(resultRunnable);
                return;
            }

            // Kind 17: passes the headers and metadata to the stream manager's listener on the
            // current thread.
            case 17: {
                ((StreamManager) this.third).listener.onHeaders((Headers) this.first, (Metadata) this.second);
                return;
            }

            // Kind 18: passes the close status and metadata to the holder's listener on the
            // current thread.
            case 18: {
                ((ChannelHolder) this.third).listener.onClose((Status) this.first, (Metadata) this.second);
                return;
            }

            // Kind 19: when the registry's state already differs from the state in second, the
            // listener in first runs at once on the channel's executor and is not stored.
            // Otherwise an entry pairing it with that executor is added to the registry's list.
            case 19: {
                ChannelCore channelCore = (ChannelCore) this.third;
                ListenerRegistry listenerRegistry = channelCore.registry;
                Listener listener = (Listener) this.first;
                Executor executor = channelCore.executor;
                ConnectivityState connectivityState = (ConnectivityState) this.second;
                listenerRegistry.getClass();
                // Each argument is checked first, so a null throws NullPointerException with the
                // given message before the registry is touched.
                Preconditions.checkNotNull(listener, "callback");
                Preconditions.checkNotNull(executor, "executor");
                Preconditions.checkNotNull(connectivityState, "source");
                ListenerEntry entry = new ListenerEntry(listener, executor);
                if ((ConnectivityState) listenerRegistry.state != connectivityState) {
                    executor.execute(listener);
                    return;
                } else {
                    ((ArrayList) listenerRegistry.listeners).add(entry);
                    return;
                }
            }

            case 20: {
                updatePicker();
                return;
            }

            // Kind 21 and any unmatched kind: waits on the latch in first, then connects the
            // transport in third. An interrupt ends the wait early and restores the thread's
            // interrupt flag, so later blocking calls can still see it.
            default: {
                try {
                    ((CountDownLatch) this.first).await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Starts with a buffered ErrorBuffer source. It is replaced by the socket's source
                // only after the socket is fully set up, so a failed connect leaves the transport
                // with this ErrorBuffer-backed source.
                BufferedSourceHolder source = IoBuffers.buffer(new ErrorBuffer());
                Socket sock = null;
                SSLSession sslSession = null;
                try {
                    try {
                        TransportImpl transportImpl = (TransportImpl) this.third;
                        ProxyInfo connectProxy = transportImpl.proxy;
                        // Without a proxy, connects straight to the target address and port. With
                        // a proxy, only an InetSocketAddress is supported, and any other address
                        // type fails with an UNKNOWN status that names its class.
                        if (connectProxy == null) {
                            sock = transportImpl.socketFactory.createSocket(transportImpl.address.getAddress(), ((TransportImpl) this.third).address.getPort());
                        } else {
                            SocketAddress proxyAddress = connectProxy.address;
                            if (proxyAddress instanceof InetSocketAddress) {
                                sock = TransportImpl.createProxySocket(transportImpl, connectProxy.username, (InetSocketAddress) proxyAddress, connectProxy.password, connectProxy.headers);
                            } else {
                                Status forRaising = Status.UNKNOWN.withDescription("Unsupported SocketAddress implementation " + ((TransportImpl) this.third).proxy.address.getClass());
                                throw new StatusException(forRaising);
                            }
                        }
                        TransportImpl transportImpl2 = (TransportImpl) this.third;
                        SSLSocketFactory sslSocketFactory = transportImpl2.sslSocketFactory;
                        // TLS is layered on only when an SSL socket factory is set. The name
                        // passed to TlsSupport.wrap is the host parsed from hostName when parsing
                        // yields one, and hostName unchanged otherwise.
                        if (sslSocketFactory != null) {
                            String hostName = transportImpl2.hostName;
                            URI uri = UriParser.parse(hostName);
                            SSLSocket wrapSsl = TlsSupport.wrap(sslSocketFactory, sock, uri.getHost() != null ? uri.getHost() : hostName, ((TransportImpl) this.third).port(), ((TransportImpl) this.third).spec);
                            sock = wrapSsl;
                            // The session is kept so the attributes and the check below can refer
                            // to it.
                            sslSession = wrapSsl.getSession();
                        }
                        // Disables Nagle's algorithm so small frames are sent without waiting to
                        // be coalesced.
                        sock.setTcpNoDelay(true);
                        source = IoBuffers.buffer(IoBuffers.source(sock));
                        ((HandshakeHandler) this.second).attach(IoBuffers.sink(sock), sock);
                        TransportImpl transportImpl3 = (TransportImpl) this.third;
                        Attributes attributes = transportImpl3.attributes;
                        attributes.getClass();
                        // Copies the existing attributes into a builder and adds the remote and
                        // local addresses, the SSL session (null without TLS) and the security
                        // level: PRIVACY_AND_INTEGRITY with a TLS session and NONE otherwise.
                        AddressFormatter builder = new AddressFormatter(attributes);
                        builder.set(SubchannelPicker.REMOTE_ADDRESS, sock.getRemoteSocketAddress());
                        builder.set(SubchannelPicker.LOCAL_ADDRESS, sock.getLocalSocketAddress());
                        builder.set(SubchannelPicker.SSL_SESSION, sslSession);
                        builder.set(SecurityKeys.SECURITY_LEVEL, sslSession == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
                        transportImpl3.attributes = builder.build();
                    } catch (StatusException e) {
                        ((TransportImpl) this.third).closeWithError(0, ErrorCode.INTERNAL_ERROR, e.status);
                        return;
                    } catch (Exception e) {
                        ((TransportImpl) this.third).onException(e);
                        return;
                    }
                } finally {
                    TransportImpl transportImpl4 = (TransportImpl) this.third;
                    transportImpl4.transport = new ConnectionTask(transportImpl4, new SourceWrapper(source));
                }
                TransportImpl transportImpl5 = (TransportImpl) this.third;
                // Reached only on success. Under the transport lock, it checks that the socket is
                // non-null and, with TLS, builds a SecurityInfo from the session.
                synchronized (transportImpl5.lock) {
                    Preconditions.checkNotNull(sock, "socket");
                    if (sslSession != null) {
                        Preconditions.checkNotNull(new SecurityInfo(sslSession));
                    }
                }
                return;
            }
        }
    }


    /**
     * For kind 15, describes itself by the object in second plus a note that it was scheduled in a
     * SynchronizationContext, and second must then be a Runnable or the cast fails. Every other
     * kind uses Object.toString.
     */
    @Override
    public String toString() {
        if (this.kind != 15) {
            return super.toString();
        }
        return ((Runnable) this.second).toString() + "(scheduled in SynchronizationContext)";
    }
}
