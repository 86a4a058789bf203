package api

import io.radar.sdk.Radar.RadarLogConversionCallback
import io.radar.sdk.Radar.RadarStatus

/** Hands a failed status to the listener, with no event. */
class FailureRunnable(
    private val listener: RadarLogConversionCallback?,
    private val status: RadarStatus,
) : Runnable {
    override fun run() {
        listener?.onComplete(status, null)
    }
}
