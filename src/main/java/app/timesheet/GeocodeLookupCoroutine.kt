/*
 * Waits 1.5 seconds, then resolves eight latitude/longitude pairs on the IO dispatcher. Each
 * result is written into the matching address state, and the isLookingPlace flag is cleared at the
 * end. The suspend call returns as soon as the job is launched, so callers learn that the
 * addresses are filled by watching isLookingPlace. When canGeocodeState is false, no address state
 * is touched, but the flag is still cleared.
 */
package app.timesheet

import app.tagged.AddressFormatter

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.content.Context
import android.location.Geocoder

suspend fun geocodeLookup(
    scope: CoroutineScope,
    latitude1: Double,
    longitude1: Double,
    latitude2: Double,
    longitude2: Double,
    latitude3: Double,
    longitude3: Double,
    latitude4: Double,
    longitude4: Double,
    latitude5: Double,
    longitude5: Double,
    latitude6: Double,
    longitude6: Double,
    latitude7: Double,
    longitude7: Double,
    latitude8: Double,
    longitude8: Double,
    canGeocodeState: Boolean,
    geocoder: Geocoder,
    context: Context,
    selectedCity: AddressFormatter?,
    address1: MutableState<String>,
    address2: MutableState<String>,
    address3: MutableState<String>,
    address4: MutableState<String>,
    address5: MutableState<String>,
    address6: MutableState<String>,
    address7: MutableState<String>,
    address8: MutableState<String>,
    isLookingPlace: MutableState<Boolean>
) {
    delay(1500)
    scope.launch(Dispatchers.IO) {
        // Resolves each coordinate pair to the address line of its state
        val coordinates = listOf(
            latitude1 to longitude1,
            latitude2 to longitude2,
            latitude3 to longitude3,
            latitude4 to longitude4,
            latitude5 to longitude5,
            latitude6 to longitude6,
            latitude7 to longitude7,
            latitude8 to longitude8
        )
        // The order matches the coordinates list, so index i in one list pairs with index i in the
        // other.
        val addresses = listOf(address1, address2, address3, address4, address5, address6, address7, address8)

        coordinates.forEachIndexed { index, (latitude, longitude) ->
            if (canGeocodeState) {
                // A failed lookup blanks only its own address, and the loop goes on with the
                // remaining pairs.
                try {
                    @Suppress("DEPRECATION")
                    val found = geocoder.getFromLocation(latitude, longitude, 1)
                    // Asks for at most one match and keeps only its first address line; a null or
                    // empty result becomes an empty string.
                    addresses[index].value = found?.firstOrNull()?.getAddressLine(0).orEmpty()
                } catch (e: Exception) {
                    addresses[index].value = ""
                }
            }
        }
        isLookingPlace.value = false
    }
}
