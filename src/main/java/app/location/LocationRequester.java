/*
 * Starts one location request and raises the shared loading state first. It picks a source from
 * the assignment's statutory country and doCheck: either the platform LocationManager with a
 * DeviceLocationListener, or a single high-accuracy fix from the fused client. The fused fix sends
 * success to a MultiCaseLambda on the main thread and failure to a LocationCallback that lowers
 * loading. The same loading state is handed to every listener built here.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.content.Context;
import android.location.LocationManager;

import androidx.compose.runtime.MutableState;

import app.ui.callbacks.MultiCaseLambda;
import app.ui.callbacks.NavGraphLambda;

import com.lordazo.features.staffcore.domain.model.Assignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.media.pipeline.TaskSuccessAdapter;

public final class LocationRequester implements Function0 {
    public final Assignment assignment;
    public final boolean doCheck;
    public final FusedLocationProviderClient client;
    public final LocationManager locationManager;
    public final MutableState loading;
    public final Function1 onLocation;
    public final NavGraphLambda helper;
    public final Context context;
    public final MutableState refreshing;
    public final MutableState failed;

    public LocationRequester(Assignment assignment, boolean z, FusedLocationProviderClient locationClient, LocationManager locationManager, MutableState mutableState, Function1 function1, NavGraphLambda navGraphLambda, Context context, MutableState mutableState2, MutableState mutableState3) {
        this.assignment = assignment;
        this.doCheck = z;
        this.client = locationClient;
        this.locationManager = locationManager;
        this.loading = mutableState;
        this.onLocation = function1;
        this.helper = navGraphLambda;
        this.context = context;
        this.refreshing = mutableState2;
        this.failed = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.loading;
        mutableState.setValue(Boolean.TRUE);
        Assignment assignment = this.assignment;
        // A null assignment or a null country gives false; the match ignores case, so "CHINA" and
        // "china" both count.
        boolean equalsIgnoreCase = StringsKt.equals(assignment != null ? assignment.getStatutoryCountry() : null, "China", true);
        boolean z = this.doCheck;
        Function1 function1 = this.onLocation;
        NavGraphLambda navGraphLambda = this.helper;
        // Platform providers serve the request when doCheck is false or the country matches; the
        // fused client is used only when doCheck is true and the country does not match.
        if (!z || equalsIgnoreCase) {
            // Fall back to the platform location providers
            DeviceLocationListener deviceLocationListener = new DeviceLocationListener(function1, navGraphLambda, mutableState, this.locationManager);
            LocationManager locationManager = this.locationManager;
            // Each provider is requested only if it is enabled. With both disabled, no listener is
            // registered and loading is lowered below.
            if (locationManager.isProviderEnabled("gps")) {
                // The interval is 0 ms and the minimum distance is 1 m. The same listener is
                // registered for both providers; the first fix from either removes it from both.
                locationManager.requestLocationUpdates("gps", 0L, 1.0f, deviceLocationListener);
            }
            if (locationManager.isProviderEnabled("network")) {
                locationManager.requestLocationUpdates("network", 0L, 1.0f, deviceLocationListener);
            }
            // Both flags are read again here; if either provider is enabled, loading stays true on
            // return and is left to the listener, which holds the same state.
            if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
                mutableState.setValue(Boolean.FALSE);
            }
        } else {
            // This token never reports cancellation, so the fix is not cut short from this side.
            CancelableResult cancelableResult = new CancelableResult(0);
            FusedLocationProviderClient locationClient = this.client;
            Task currentLocation = locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancelableResult);
            MultiCaseLambda multiCaseLambda = new MultiCaseLambda(function1, navGraphLambda, locationClient, mutableState, this.context, this.refreshing, this.failed);
            TaskSuccessAdapter callbackWrapper2 = new TaskSuccessAdapter(26, multiCaseLambda);
            // Success is dispatched on the main thread through the adapter; the failure listener
            // below is added without an executor.
            currentLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callbackWrapper2);
            // On failure, LocationCallback turns the true set above back to false.
            currentLocation.addOnFailureListener(new LocationCallback(mutableState, 0));
        }
        return Unit.INSTANCE;
    }
}
