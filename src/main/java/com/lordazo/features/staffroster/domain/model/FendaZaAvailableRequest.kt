/*
 * Holds five mutable, nullable fields, all defaulting to null, which its Moshi adapter reads from
 * and writes to one JSON object.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FendaZaAvailableRequest (
    var reasonForSwappingShift: String? = null,
    var dateTimeAvailableForSwap: String? = null,
    var confirmedShiftId: String? = null,
    var assignmentIds: List<String>? = null,
    var roleName: String?= null,
)
