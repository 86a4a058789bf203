package app.radar

import io.radar.sdk.Radar

/**
 * Geocodes an address (RadarCore.forwardGeocode, whose own body copies the Radar SDK's internal
 * request): the query goes to the SDK's forward geocode, and [callback] gets the status and the
 * addresses found (null when the request fails or the SDK isn't initialized).
 */
fun forwardGeocode(query: String, callback: Function2<Any?, Any?, Any?>) {
    Radar.geocode(query) { status, addresses -> callback.invoke(status, addresses) }
}
