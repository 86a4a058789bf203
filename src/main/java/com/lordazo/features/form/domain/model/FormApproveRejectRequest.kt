package com.lordazo.features.form.domain.model

import com.squareup.moshi.JsonClass

/**
 * Request for approve/reject form
 */
@JsonClass(generateAdapter = true)
data class FormApproveRejectRequest(
    var formId: String? = null,
    var action: String? = null,
    var rejectionRemarks: String? = null
)
