package v5

import android.location.Address

/**
 * Joins the non-null, non-empty fields in the order sub-thoroughfare, thoroughfare, locality,
 * country, postal code. Each field except the postal code is followed by ", ".
 * Moved out of v5/ClaimsUiKt.kt, which is left out: the pieces its composables name exist nowhere.
 */
fun formatAddress(address: Address): String {
    val builder = StringBuilder()
    if (address.subThoroughfare != null) {
        val subThoroughfare = address.subThoroughfare
        if (subThoroughfare.isNotEmpty()) {
            builder.append(address.subThoroughfare)
            builder.append(", ")
        }
    }
    if (address.thoroughfare != null) {
        val thoroughfare = address.thoroughfare
        if (thoroughfare.isNotEmpty()) {
            builder.append(address.thoroughfare)
            builder.append(", ")
        }
    }
    if (address.locality != null) {
        val locality = address.locality
        if (locality.isNotEmpty()) {
            builder.append(address.locality)
            builder.append(", ")
        }
    }
    if (address.countryName != null) {
        val countryName = address.countryName
        if (countryName.isNotEmpty()) {
            builder.append(address.countryName)
            builder.append(", ")
        }
    }
    if (address.postalCode != null) {
        val postalCode = address.postalCode
        if (postalCode.isNotEmpty()) {
            builder.append(address.postalCode)
        }
    }
    return builder.toString()
}
