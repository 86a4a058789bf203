/*
 * Carries one emergency contact as received from the remote side: six nullable strings, with the
 * home-office number and the mobile number each split into a prefix and the number itself.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContactsResponse(
    @param:Json(name = "contactName")
    val contactName: String?,
    @param:Json(name = "homeOfficeNumber")
    val homeOfficeNumber: String?,
    @param:Json(name = "homeOfficeNumberPrefix")
    val homeOfficeNumberPrefix: String?,
    @param:Json(name = "mobileNumber")
    val mobileNumber: String?,
    @param:Json(name = "mobileNumberPrefix")
    val mobileNumberPrefix: String?,
    @param:Json(name = "relationship")
    val relationship: String?,
)
