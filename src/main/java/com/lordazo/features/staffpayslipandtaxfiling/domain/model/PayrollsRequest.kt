/*
 * Request body naming payroll form ids; the list and entries may be null.
 */
package com.lordazo.features.staffpayslipandtaxfiling.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayrollsRequest(
    var payrollFormIds: List<String?>? = null
)
