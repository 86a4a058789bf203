/*
 * Represents one day of work-day info: a date string and its timesheets. toWorkDayInfo maps a null
 * date to an empty string and a null list to an empty list, converting each TimesheetResponse
 * through toTimesheet.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkDayInfoResponse(
    @param:Json(name = "date") val date: String?,
    @param:Json(name = "timesheets") val timesheets: List<TimesheetResponse>?,
) {
    fun toWorkDayInfo(): WorkDayInfo = WorkDayInfo(
        date = date.orEmpty(),
        timesheets = timesheets?.map { it.toTimesheet() } ?: emptyList(),
    )
}
