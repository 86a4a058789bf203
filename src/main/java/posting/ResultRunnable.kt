package posting

import io.radar.sdk.Radar.RadarLogConversionCallback
import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarEvent

/** Hands a status and the event that came with it to the listener. */
class ResultRunnable(
    private val listener: RadarLogConversionCallback?,
    private val status: RadarStatus,
    private val event: RadarEvent?,
) : Runnable {
    override fun run() {
        listener?.onComplete(status, event)
    }
}
