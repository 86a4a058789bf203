package app.location

import android.location.Location
import android.location.LocationListener
import androidx.compose.runtime.MutableState
import app.ui.callbacks.NavGraphLambda

internal class DeviceLocationListener(
    private val locationCallback: (Location) -> Any?,
    private val secondaryCallback: NavGraphLambda,
    private val isLoading: MutableState<Boolean>,
) : LocationListener {
    /**
     * Both callbacks see every update before loading clears; the listener never unregisters
     * itself.
     */
    override fun onLocationChanged(location: Location) {
        this.locationCallback.invoke(location)
        this.secondaryCallback.invoke(location)
        this.isLoading.value = false
    }
}
