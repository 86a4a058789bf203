package dispatch

import com.google.common.util.concurrent.KindedValue
import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarAddress

/** Hands a geocode status and its addresses to the target callback where it is posted. */
class MainThreadTask(
    private val target: KindedValue?,
    private val status: RadarStatus,
    private val addresses: Array<RadarAddress>?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        target?.deliverGeocode(status, addresses)
    }
}
