/*
 * Immutable holder of five values, including a list of StaffProfile.CompulsoryEditableField
 * entries, with data-class equality and copy.
 */
package com.lordazo.features.auth.domain.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile

data class PinCodeValidate(
    val clientTemplateId: String,
    val tenantUrl: String,
    val statutoryCountry: String,
    val allowStaffSetAssignmentPeriod: Boolean,
    val compulsoryEditableFields: List<StaffProfile.CompulsoryEditableField>
)
