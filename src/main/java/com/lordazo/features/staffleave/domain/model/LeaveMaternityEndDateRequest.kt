/*
 * Mutable request body whose fields all default to null; its @JsonClass annotation makes Moshi use
 * the companion adapter class instead of reflection.
 */
package com.lordazo.features.staffleave.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveMaternityEndDateRequest(
    var assignmentId: String? = null,
    var startDate: String? = null,
    var entitledAmount: Int? = null,
    var isMaternityLeave: Boolean? = null,
    var isContinousMaternity: Boolean? = null
)
