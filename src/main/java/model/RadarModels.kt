package model

/* The Radar SDK's model classes under the names the API callbacks use. */
typealias Address = io.radar.sdk.model.RadarAddress

typealias Event = io.radar.sdk.model.RadarEvent
