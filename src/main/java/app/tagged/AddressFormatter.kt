package app.tagged

import android.location.Address
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONObject

/**
 * A merged class of the app's small holders, selected by [kind]; its kind 11 is the reverse
 * geocoder that the location screens use where the platform's Geocoder isn't (built with the
 * locale and the app's package name, which it sends as its user agent): it asks OpenStreetMap's
 * Nominatim, whose maps the app shows, for the address at a point. The other kinds (the chat
 * screens' state) come with their callers.
 */
class AddressFormatter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {

    /** The chat rooms screen's state (kind 0): the rooms of [viewModel], for the user of [sharedPrefs]. */
    constructor(viewModel: app.chat2.ChatViewModel, sharedPrefs: app.attachment.SessionStore) : this(0, viewModel, sharedPrefs)

    /** The session whose rooms are shown (kind 0): its id and time format. */
    val sharedPrefs: app.attachment.SessionStore get() = second as app.attachment.SessionStore

    /** The chat screen's view model, [first] (ChatAction kind 1 reads its profile). */
    val viewModel: Any? get() = first

    /** The chat rooms as they stand (kind 0). */
    fun currentState(): com.lordazo.features.core.domain.model.UIState<*> = (first as app.chat2.ChatViewModel).roomsState.value

    /** The same state under the name that the chat screen's body (ChatContentLambda) reads. */
    fun uiState(): com.lordazo.features.core.domain.model.UIState<*> = currentState()

    /** The addresses at [latitude], [longitude], nearest first; empty when none is known there. */
    fun findAddresses(latitude: Double, longitude: Double): List<Address?> {
        val locale = first as Locale
        val userAgent = second as String
        val url = URL(System.getProperty("geocoder.url", "https://nominatim.openstreetmap.org") +
            "/reverse?format=jsonv2&addressdetails=1&lat=" + latitude + "&lon=" + longitude +
            "&accept-language=" + locale.toLanguageTag())
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", userAgent)
        try {
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val fields = json.optJSONObject("address") ?: return emptyList()
            val address = Address(locale)
            address.latitude = json.optString("lat").toDoubleOrNull() ?: latitude
            address.longitude = json.optString("lon").toDoubleOrNull() ?: longitude
            address.subThoroughfare = fields.optString("house_number").ifEmpty { null }
            address.thoroughfare = fields.optString("road").ifEmpty { null }
            address.locality = listOf("city", "town", "village").map { fields.optString(it) }.firstOrNull { it.isNotEmpty() }
            address.countryName = fields.optString("country").ifEmpty { null }
            address.countryCode = fields.optString("country_code").ifEmpty { null }?.uppercase(Locale.ROOT)
            address.postalCode = fields.optString("postcode").ifEmpty { null }
            address.setAddressLine(0, json.optString("display_name"))
            return listOf(address)
        } finally {
            connection.disconnect()
        }
    }
}
