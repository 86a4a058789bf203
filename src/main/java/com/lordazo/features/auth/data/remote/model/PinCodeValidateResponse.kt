/*
 * Holds the JSON response of a pin code validation with every field nullable. toPinCodeValidate
 * turns it into the domain PinCodeValidate by replacing nulls with empty values and mapping each
 * nested editable-field entry.
 */
package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.auth.domain.model.PinCodeValidate
import com.lordazo.features.staffprofile.data.remote.model.CompulsoryEditableFieldResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinCodeValidateResponse(
    @Json(name = "clientTemplateId") val clientTemplateId: String?,
    @Json(name = "tenantUrl") val tenantUrl: String?,
    @Json(name = "statutoryCountry") val statutoryCountry: String?,
    @Json(name = "allowStaffSetAssignmentPeriod") val allowStaffSetAssignmentPeriod: Boolean?,
    @Json(name = "compulsoryEditableFields") val compulsoryEditableFields: List<CompulsoryEditableFieldResponse>?
) {
    /**
     * Missing strings become "", a missing flag becomes false and a missing list becomes an empty
     * list. For example, {"tenantUrl":null} yields tenantUrl "" and compulsoryEditableFields [].
     */
    fun toPinCodeValidate() = PinCodeValidate(
        clientTemplateId = clientTemplateId ?: "",
        tenantUrl = tenantUrl ?: "",
        statutoryCountry = statutoryCountry ?: "",
        allowStaffSetAssignmentPeriod = allowStaffSetAssignmentPeriod ?: false,
        compulsoryEditableFields = compulsoryEditableFields?.map { it.toCompulsoryEditableField() } ?: emptyList()
    )
}
