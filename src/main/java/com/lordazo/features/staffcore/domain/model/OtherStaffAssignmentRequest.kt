/*
 * Mutable holder of three optional strings, each defaulting to null, that Moshi reads and writes,
 * so any of them can be omitted from JSON.
 */
package com.lordazo.features.staffcore.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherStaffAssignmentRequest (
    var assignmentId : String? = null,
    var moduleSelect : String? = null,
    var selectFields : String? = null
)
