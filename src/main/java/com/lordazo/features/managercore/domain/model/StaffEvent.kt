package com.lordazo.features.managercore.domain.model

import app.roster.options.RosterFormOptions.singaporeZone as singaporeTimeZone
import app.types.CelebrationType
import app.ui.dialog.DateTimeUtils
import java.time.LocalDate

data class StaffEvent(
    val id: String,
    val name: String,
    val role: String,
    val date: String,
    val type: CelebrationType,
    val clientName: String,
    val profilePicUrl: String
) {
    // The stored date is read in Singapore time and moved into the current year.
    val dateWithCurrentYear: LocalDate
        get() {
            // The clock is read on every access, so the result changes across midnight and across
            // the new year.
            val today = LocalDate.now()
            return DateTimeUtils.parseLocalDateTime(date, timeZone = singaporeTimeZone)
                .withYear(today.year)
                .toLocalDate()
        }

    val isPast: Boolean
        get() {
            val today = LocalDate.now()
            // This is strictly after, so an event dated today is not past.
            return today > dateWithCurrentYear
        }

    val isToday: Boolean
        get() {
            val today = LocalDate.now()
            return today == dateWithCurrentYear
        }

    val isTomorrow: Boolean
        get() {
            // On the last day of a year this falls in the next year, so the event date is moved
            // into tomorrow's year before comparing.
            val tomorrow = LocalDate.now().plusDays(1)
            return tomorrow == dateWithCurrentYear.withYear(tomorrow.year)
        }

}
