/*
 * Holds the off-in-lieu balance reply as a nullable Double; toTimesheetOffInLieuBalance turns a
 * missing or null balance into 0.0 for the domain model.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetOffInLieuBalanceResponse(
    @param:Json(name = "balance") val balance: Double?,
) {
    fun toTimesheetOffInLieuBalance(): TimesheetOffInLieuBalance = TimesheetOffInLieuBalance(
        balance = balance ?: 0.0,
    )
}
