/*
 * Turns the coordinates held in caller-owned states into an address line and a postal code, and
 * writes both back into MutableStates. Each invoke reads latitude and longitude at call time. When
 * no address is found, the line falls back to a string resource and the postal code to an empty
 * string.
 */
package app.location2

import v5.formatAddress
import android.content.Context
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import app.tagged.AddressFormatter

@Suppress("DEPRECATION")
class ReverseGeocodeCoroutine(
    private val isOnline: Boolean,
    private val geocoder: Geocoder,
    private val context: Context,
    private val repositoryAddress: AddressFormatter,
    private val latitude: MutableState<Double>,
    private val longitude: MutableState<Double>,
    private val addressLine: MutableState<String>,
    private val postalCode: MutableState<String>
) {

    // Online: platform Geocoder; otherwise the local address lookup
    operator fun invoke() {
        // isOnline is fixed at construction, so an instance always takes the same branch.
        if (isOnline) {
            // This overload returns the list synchronously and asks for at most one result.
            val geocodeResult = geocoder.getFromLocation(
                latitude.value,
                longitude.value,
                1
            )
            // getOrNull(0) turns both a null list and an empty list into a null address.
            val address = geocodeResult?.getOrNull(0)
            addressLine.value = address?.getAddressLine(0) ?: context.getString(2131953272)
            postalCode.value = address?.postalCode ?: ""
        } else {
            val result = repositoryAddress
                .findAddresses(latitude.value, longitude.value)
            val address = result[0]
            addressLine.value = if (address != null) {
                formatAddress(address)
            } else {
                context.getString(2131953272)
            }
            postalCode.value = address?.postalCode ?: ""
        }
    }
}
