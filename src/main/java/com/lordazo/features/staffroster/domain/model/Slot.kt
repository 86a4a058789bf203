/*
 * JSON model for an availability slot; when its key is absent, isAvailable defaults to false and
 * ranking defaults to 1.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slot(
    val startTime: String,
    val endTime: String,
    val availabilityRequestId: String,
    val shiftPatternId: String,
    val jobSiteName: String,
    var isAvailable: Boolean = false,
    var ranking: Int = 1
)
