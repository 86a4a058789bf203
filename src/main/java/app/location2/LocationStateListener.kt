package app.location2

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import app.ui.callbacks.MultiCaseLambda

/**
 * The first platform fix ends the request; it goes to onLocation first, and only then is the
 * pending-request flag dropped.
 */
class LocationStateListener(
    private val onLocation: MultiCaseLambda,
    private val locationState: MutableState<Boolean>,
    private val locationManager: LocationManager
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        locationManager.removeUpdates(this)
        onLocation.invoke(location)
        // Clear the flag once a location has been delivered
        locationState.value = false
    }
}
