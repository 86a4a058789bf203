package com.lordazo.features.staffleave.domain.model

import com.squareup.moshi.JsonClass

/**
 * Leave Duration Request Domain Model
 *
 * All fields are nullable and mutable so the form can fill them in step by step.
 */
@JsonClass(generateAdapter = true)
data class LeaveDurationRequest(
    var assignmentId: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var startAmPm: String? = null,
    var endAmPm: String? = null,
    var leaveType: String? = null,
    var leaveSubtype: String? = null,
    var editingLeaveId: String? = null,
    var isMaternityLeave: Boolean? = null,
    var isContinousMaternity: Boolean? = null
)
