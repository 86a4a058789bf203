/*
 * Nullable, mutable pair of associate and confirmed-shift IDs, serialized by a Moshi-generated
 * adapter.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FendaZaShortcutRequest(
    var associateId: String? = null,
    var confirmedShiftId: String? = null
)
