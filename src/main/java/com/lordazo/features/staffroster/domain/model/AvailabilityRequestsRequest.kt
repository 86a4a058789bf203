/*
 * Carries two optional strings, dates and shiftPatternIds, both null unless set.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityRequestsRequest(
    var dates: String? = null,
    var shiftPatternIds: String? = null
)
