/*
 * Holds every field of one request body as a mutable, nullable property defaulting to null, so a
 * caller can set any subset and Moshi can read a JSON object with any of its keys missing.
 */
package com.lordazo.features.staffleave.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses LeaveRequestJsonAdapter for this class instead of
 * reflection, so each added, renamed or retyped property has to be matched in that adapter.
 */
@JsonClass(generateAdapter = true)
data class LeaveRequest(
    var assignmentId: String? = null,
    var costCenter: String? = null,
    var isDraft: Boolean? = null,
    var leaveType: String? = null,
    var leaveSubtype: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var eddDate: String? = null,
    var startAmPm: String? = null,
    var endAmPm: String? = null,
    var remarks: String? = null,
    var docs: List<AttachmentRequest>? = null,
    var deletedDocs: List<String>? = null,
    var description: List<DescriptionRequest>? = null,
    var leaveId: String? = null,
    var cancellationRemarks: String? = null,
    var isMaternityLeave: Boolean? = null,
    var isContinousMaternity: Boolean? = null
)
