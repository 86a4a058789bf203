/*
 * Holds the request for signing an employment contract; all four properties are nullable and
 * default to null.
 */
package com.lordazo.features.auth.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignEmploymentContractRequest (
    var attachment : AttachmentRequest? = null,
    var employmentContractId: String? = null,
    var oldAttachmentId : String? = null,
    var createAssignment :Boolean? = null
)
