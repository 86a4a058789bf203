package app.quararix.ui

import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import app.radar.forwardGeocode
import app.roster.ui2.GeocodeResultHandler
import com.lordazo.features.staffroster.domain.model.ViewShift
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Cancellation during the 1.5 s delay is passed on, leaving loading to the next run; a failure clears it.
 */
internal suspend fun syncShiftLocation(
    newShift: ViewShift?,
    isOnline: Boolean,
    loadingState: MutableState<*>,
    context: Context,
    addressState: MutableState<*>,
    locationState: MutableState<*>
) {
    try {
        delay(1500L)
        val address = newShift?.siteAddress.orEmpty()
        if (address.isEmpty()) {
            withContext(Dispatchers.Main) { clearLoadingSuspend(loadingState) }
            return
        }

        // Online, the first Geocoder match, possibly null, is applied. Offline, the Radar SDK does the
        // geocoding.
        if (isOnline) {
            withContext(Dispatchers.IO) {
                try {
                    // run raw android Geocoder
                    val foundAddress = Geocoder(context, Locale.getDefault())
                        .getFromLocationName(address, 1)?.firstOrNull()

                    // then hop back to Main and actually set state
                    if (isActive) {
                        // Skipped once the coroutine is cancelled, so stale results are not
                        // written.
                        withContext(Dispatchers.Main) {
                            setLocationFromAddress(foundAddress, addressState, locationState)
                        }
                    }
                } catch (e: Exception) {
                    // geocoding failures are ignored
                }
            }
        } else {
            forwardGeocode(address, GeocodeResultHandler(addressState, locationState, 0))
        }
        // Also reached after a swallowed geocoding failure, and after forwardGeocode returns.
        withContext(Dispatchers.Main) { clearLoadingSuspend(loadingState) }
    } catch (e: Exception) {
        // cancellation is passed on; failures are ignored once loading is cleared
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) { clearLoadingSuspend(loadingState) }
    }
}
