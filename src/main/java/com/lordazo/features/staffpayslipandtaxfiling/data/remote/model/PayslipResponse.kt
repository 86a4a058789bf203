/*
 * Maps the payslip list JSON payload into the domain Payslip model. PayslipResponse holds the
 * nullable top-level list, and each PayslipListResponse holds one entry's nullable strings.
 * toPayslip walks the list and calls toPayslipList on each item, so every absent value is replaced
 * before it reaches the domain layer.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PayslipResponse (
    @Json(name = "payslipList") val payslipList: List<PayslipListResponse>?
) {
    /**
     * A null or missing list becomes an empty list, so callers of the domain model never get null.
     */
    fun toPayslip(): Payslip {
        return Payslip(
            payslipList = payslipList?.map { it.toPayslipList() } ?: emptyList()
        )
    }

    @JsonClass(generateAdapter = true)
    data class PayslipListResponse(
        @Json(name = "_id") val id: String?,
        @Json(name = "clientName") val clientName: String?,
        @Json(name = "paymentDate") val paymentDate: String?,
        @Json(name = "month") val month: String?,
        @Json(name = "year") val year: String?,
        @Json(name = "payslipPassword") val payslipPassword: String?,
        @Json(name = "period") val period: String?
    ) {
        fun toPayslipList(): Payslip.PayslipList {
            return Payslip.PayslipList(
                id = id ?: UUID.randomUUID().toString(),
                clientName = clientName ?: "",
                paymentDate = paymentDate ?: "",
                month = month ?: "",
                year = year ?: "",
                period = period ?: "",
                payslipPassword = payslipPassword ?: ""
            )
        }
    }
}
