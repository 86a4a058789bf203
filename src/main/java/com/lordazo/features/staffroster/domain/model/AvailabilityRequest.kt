/*
 * Holds one availability request with a required id and slot list, three optional strings and
 * three mutable fields with defaults that JSON may omit.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityRequest(
    val id: String,
    val date: String?,
    val time: String?,
    val subSectionFromDate: String?,
    var slots: List<Slot>,
    var isChecked: Boolean = false,
    var isExpanded: Boolean = false,
    var generalRanking: Int = 0
)
