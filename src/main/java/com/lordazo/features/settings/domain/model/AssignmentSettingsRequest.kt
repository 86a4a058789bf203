/*
 * Holds an optional assignment id and payslip password value for a settings request.
 */
package com.lordazo.features.settings.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentSettingsRequest(
    var assignmentId: String? = null,
    var payslipPasswordValue: String? = null,
)
