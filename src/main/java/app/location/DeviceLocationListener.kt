package app.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import app.ui.callbacks.NavGraphLambda

internal class DeviceLocationListener(
    private val locationCallback: (Location) -> Any?,
    private val secondaryCallback: NavGraphLambda,
    private val isLoading: MutableState<Boolean>,
    private val locationManager: LocationManager,
) : LocationListener {
    /**
     * The first update ends the request: the listener unregisters itself, and both callbacks see
     * the update before loading clears.
     */
    override fun onLocationChanged(location: Location) {
        this.locationManager.removeUpdates(this)
        this.locationCallback.invoke(location)
        this.secondaryCallback.invoke(location)
        this.isLoading.value = false
    }
}
