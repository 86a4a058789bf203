package app.location2

import android.location.Location
import android.location.LocationListener
import androidx.compose.runtime.MutableState
import app.ui.callbacks.MultiCaseLambda

/**
 * Each platform fix goes to onLocation first, and only then is the pending-request flag dropped.
 */
class LocationStateListener(
    private val onLocation: MultiCaseLambda,
    private val locationState: MutableState<Boolean>
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        onLocation.invoke(location)
        // Clear the flag once a location has been delivered
        locationState.value = false
    }
}
