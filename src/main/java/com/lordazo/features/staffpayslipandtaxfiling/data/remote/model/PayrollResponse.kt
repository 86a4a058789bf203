/*
 * Models one payroll form entry as sent by the server, with every field nullable so that absent or
 * null keys still decode, and converts it to the domain Payroll with nulls replaced by empty
 * strings.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * With generateAdapter set, Moshi looks for a class named PayrollResponseJsonAdapter and uses it
 * for this type.
 */
@JsonClass(generateAdapter = true)
internal data class PayrollResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "periodStart") val periodStart: String?,
    @Json(name = "periodEnd") val periodEnd: String?,
    @Json(name = "paymentDate") val paymentDate: String?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "formName") val formName: String?,
) {
    // A missing id falls back to a random one.
    fun toPayroll() = Payroll(
        id = id ?: UUID.randomUUID().toString(),
        periodStart = periodStart.orEmpty(),
        periodEnd = periodEnd.orEmpty(),
        paymentDate = paymentDate.orEmpty(),
        clientName = clientName.orEmpty(),
        formName = formName.orEmpty(),
    )
}
