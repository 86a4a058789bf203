/*
 * Holds six mutable, nullable fields, all defaulting to null, which its Moshi adapter reads from
 * and writes to one JSON object.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FendaZaRequest (
    var confirmedShiftId: String? = null,
    var selectedConfirmedShiftIdToSwap: String? = null,
    var reasonForSwappingShift: String? = null,
    var fendaZaRequestIds: List<String>? = null,
    var action: String? = null,
    var rejectionRemarks: String? = null,
)
