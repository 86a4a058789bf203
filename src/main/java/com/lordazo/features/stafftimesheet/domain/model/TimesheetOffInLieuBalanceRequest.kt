/*
 * Moshi-serializable request body that holds one optional, mutable assignmentId field.
 */
package com.lordazo.features.stafftimesheet.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetOffInLieuBalanceRequest(
    var assignmentId: String? = null
)
