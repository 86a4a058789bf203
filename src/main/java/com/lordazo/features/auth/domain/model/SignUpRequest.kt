package com.lordazo.features.auth.domain.model

import com.squareup.moshi.JsonClass

/**
 * Every default is null, so an absent key and an explicit JSON null both end up as null.
 */
@JsonClass(generateAdapter = true)
data class SignUpRequest(
    var nricFin: String? = null, // Optional, maps to `nricFin` if provided
    var clientEmployeeId: String? = null, // Optional
    var name: String? = null, // Optional
    var email: String? = null, // Optional
    var phoneNumber: String? = null, // Optional
    var clientTemplateId: String? = null, // Optional
    var identityType: String? = null, // Optional
    var identityNumber: String? = null, // Optional
    var workPermitExpiryDate: String? = null, // Optional
    var assignmentStartDate: String? = null // Optional
)
