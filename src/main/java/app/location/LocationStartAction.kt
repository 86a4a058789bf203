/*
 * Provides two zero-argument actions built on shared untyped slots. Case 0 turns the latitude and
 * longitude states into a readable address and writes it to the address state, falling back to one
 * string resource on any failure. That lookup runs synchronously with a Geocoder or on an IO
 * coroutine through the formatter. Case 1 starts a current-location request through the fused
 * location client with success and failure listeners. Otherwise it registers a listener with the
 * location manager's GPS and network providers.
 */
package app.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import app.actions.CurrentLocationResult
import app.location2.LocationStateListener
import com.google.android.gms.location.FusedLocationProviderClient as LocationClient
import com.google.android.gms.location.Priority
import app.location.CancelableResult as LocationQuery
import app.location.LocationCallback as FailureHandler
import app.media.pipeline.TaskSuccessAdapter as CallbackAdapter
import app.tagged.AddressFormatter
import app.ui.callbacks.MultiCaseLambda
import v5.formatAddress
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One class serves two actions; the id picks which one runs.
class LocationStartAction private constructor(
    private val id: Int,
    private val isGeocoder: Boolean,
    private val locator: Any?,
    private val runner: Any?,
    private val firstState: MutableState<*>,
    private val handler: Any?,
    private val context: Context,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
) : () -> Unit {

    /**
     * Here locator holds the geocoder, runner the scope, handler the formatter, and the three
     * states are latitude, longitude and address in that order; invoke casts them back in this
     * order.
     */
    constructor(isGeocoder: Boolean, geocoder: Geocoder, context: Context, scope: CoroutineScope, latitude: MutableState<Double>, longitude: MutableState<Double>, address: MutableState<String>, formatter: AddressFormatter) :
        this(0, isGeocoder, geocoder, scope, latitude, formatter, context, longitude, address)

    /**
     * Here locator holds the client, runner the location manager, firstState loading, handler the
     * callback, and the second and third states latitude and longitude.
     */
    constructor(isGeocoder: Boolean, client: LocationClient, locationManager: LocationManager, loading: MutableState<Boolean>, callback: MultiCaseLambda, context: Context, latitude: MutableState<*>, longitude: MutableState<*>) :
        this(1, isGeocoder, client, locationManager, loading, callback, context, latitude, longitude)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any id other than 0 takes this branch; only the second constructor sets one.
        if (this.id != 0) {
            val client = this.locator as LocationClient
            val locationManager = this.runner as LocationManager
            val callback = this.handler as MultiCaseLambda
            val loading = this.firstState as MutableState<Boolean>
            if (this.isGeocoder) {
                // Loading is set, not flipped; the failure handler receives the same state.
                loading.value = true
                // A single high-accuracy request; its result reaches the success listener on the
                // main thread, which is given both coordinate states to fill.
                val response = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, LocationQuery(1))
                val onSuccess = CurrentLocationResult(callback, client, loading, this.context, this.secondState, this.thirdState)
                response.addOnSuccessListener(TaskExecutors.MAIN_THREAD, CallbackAdapter(7, onSuccess))
                response.addOnFailureListener(FailureHandler(loading, 3))
            } else {
                val locationListener: android.location.LocationListener = LocationStateListener(callback, loading, locationManager)
                // Each provider is checked on its own, so one listener may be registered with both,
                // with no minimum interval and a one-metre minimum distance; the first fix from
                // either removes it from both.
                if (locationManager.isProviderEnabled("gps") != false) {
                    locationManager.requestLocationUpdates("gps", 0L, 1.0f, locationListener)
                }
                if (locationManager.isProviderEnabled("network") != false) {
                    locationManager.requestLocationUpdates("network", 0L, 1.0f, locationListener)
                }
            }
        } else {
            val geocoder = this.locator as Geocoder
            val scope = this.runner as CoroutineScope
            val formatter = this.handler as AddressFormatter
            val context: Context = this.context
            val latitude = this.firstState as MutableState<Double>
            val longitude = this.secondState as MutableState<Double>
            val address = this.thirdState as MutableState<String>
            if (this.isGeocoder) {
                try {
                    // At most one match is asked for. A null list reaches the placeholder through
                    // found; an empty list throws at get(0) and reaches it through the catch.
                    val addresses = geocoder.getFromLocation(latitude.value, longitude.value, 1)
                    var found: Address? = null
                    if (addresses != null) {
                        found = addresses.get(0)
                    }
                    val addressLine = found?.getAddressLine(0) ?: context.getString(2131953272)
                    address.value = addressLine
                } catch (e: Exception) {
                    address.value = context.getString(2131953272)
                }
            } else {
                // This path returns at once. The coroutine reads latitude and longitude when it
                // runs, not when invoke was called, and writes address from the IO thread.
                scope.launch(Dispatchers.IO) {
                    try {
                        val found = formatter.findAddresses(latitude.value, longitude.value).get(0) as Address?
                        val text: String
                        if (found != null) {
                            text = formatAddress(found)
                        } else {
                            text = context.getString(2131953272)
                        }
                        address.value = text
                    } catch (e: Exception) {
                        address.value = context.getString(2131953272)
                    }
                }
            }
        }
    }
}
