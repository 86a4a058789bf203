package api

import io.radar.sdk.Radar.RadarStatus
import org.json.JSONObject

/** Gets the status and the JSON body of an API request once it completes. */
interface ResponseCallback {
    fun e(status: RadarStatus, response: JSONObject?)
}
