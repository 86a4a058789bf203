package dispatch

import com.google.common.util.concurrent.A_2
import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarAddress

/** Hands a geocode status and its addresses to the target callback where it is posted. */
class MainThreadTask(
    private val target: A_2?,
    private val status: RadarStatus,
    private val addresses: Array<RadarAddress>?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        target?.z(status, addresses)
    }
}
