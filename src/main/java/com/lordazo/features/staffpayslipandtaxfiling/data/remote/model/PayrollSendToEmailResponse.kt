/*
 * Wraps a payroll email reply holding a data list of strings, and maps it to PayrollSendToEmail
 * with a null list turned into an empty one.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollSendToEmail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PayrollSendToEmailResponse(
    @Json(name = "data") val data: List<String>?,
) {
    fun toPayrollSendToEmail() = PayrollSendToEmail(
        data = data.orEmpty(),
    )
}
