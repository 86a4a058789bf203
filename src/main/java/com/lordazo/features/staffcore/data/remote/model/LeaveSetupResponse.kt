/*
 * Holds leave setup values read from JSON and turns them into the domain LeaveSetup.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.lordazo.features.staffcore.domain.model.LeaveSetup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveSetupResponse(
    @Json(name = "leaveUnits") val leaveUnits: String?,
    @Json(name = "basisForAnnualLeave") val basisForAnnualLeave: String?,
    @Json(name = "leaveCalendar") val leaveCalendar: Boolean?
) {
    fun toLeaveSetup(): LeaveSetup {
        // Missing strings become empty and a missing leaveCalendar becomes false, so the domain
        // object has no nulls.
        return LeaveSetup(
            leaveUnits = leaveUnits ?: "",
            basisForAnnualLeave = basisForAnnualLeave ?: "",
            leaveCalendar = leaveCalendar ?: false
        )
    }
}
