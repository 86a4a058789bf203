package listeners

/** Gets the status, and the event when there is one, of a Radar event request. */
typealias EventListener = io.radar.sdk.Radar.RadarLogConversionCallback
