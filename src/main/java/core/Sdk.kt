@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core

import android.os.Handler
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarAddress
import org.json.JSONArray

/** The Radar SDK's handler, address reader and log flush, which its Kotlin API keeps internal. */
object Sdk {
    /** The main-thread handler that Radar.initialize sets; the SDK's callbacks are posted to it. */
    val handler: Handler
        get() = Radar.handler

    /** Reads the addresses of a geocode response; null when none can be read. */
    fun parseAddresses(array: JSONArray): Array<RadarAddress>? = RadarAddress.fromJson(array)

    /** After a successful request, the SDK sends the logs it has queued. */
    fun handleSuccess() {
        Radar.flushLogs()
    }
}
