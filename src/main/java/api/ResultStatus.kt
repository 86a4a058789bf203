package api

/** The status that the Radar SDK's requests complete with. */
typealias ResultStatus = io.radar.sdk.Radar.RadarStatus
