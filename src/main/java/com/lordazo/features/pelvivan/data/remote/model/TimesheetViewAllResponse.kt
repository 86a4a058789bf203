/*
 * Holds a decoded list of TimesheetResponse entries and converts it into the domain
 * TimesheetViewAll.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetViewAllResponse(
    @Json(name = "timesheets")
    val timesheets: List<TimesheetResponse>?
) {
    /**
     * A null list becomes an empty one; otherwise each entry is converted with toTimesheet,
     * keeping its order.
     */
    fun toTimesheetViewAll(): TimesheetViewAll = TimesheetViewAll(
        timesheets = timesheets?.map { it.toTimesheet() } ?: emptyList()
    )
}
