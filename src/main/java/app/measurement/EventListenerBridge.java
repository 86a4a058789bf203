/*
 * Adapts a remote listener to the EventListener interface, forwarding each event's id, parameters,
 * name and origin unchanged. The service reference is used only to reach a logger when the remote
 * call fails.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements EventListener {
    public final com.google.android.gms.internal.measurement.K_2 listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerBridge(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.K_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long eventId, Bundle params, String eventName, String origin) {
        try {
            this.listener.i(eventId, params, eventName, origin);
        } catch (RemoteException e) {
            // When the service holds no app, the RemoteException is dropped without logging;
            // otherwise the logger goes through ensureInitialized first.
            MeasurementApp app = this.service.b;
            if (app != null) {
                AppLogger logger = app.logger;
                MeasurementApp.ensureInitialized(logger);
                logger.errorLog.log(e, "Event listener threw exception");
            }
        }
    }
}
