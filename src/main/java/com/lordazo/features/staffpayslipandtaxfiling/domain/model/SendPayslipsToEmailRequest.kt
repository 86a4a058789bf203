package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import com.squareup.moshi.JsonClass

/**
 * The ids of the payslips to send to the staff member's email, as PayrollsRequest does for
 * payroll forms.
 */
@JsonClass(generateAdapter = true)
data class SendPayslipsToEmailRequest(
    val payslipFormIds: List<String>
)
