package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.RosterCalendar

/**
 * Use case to get roster calendar data
 */
interface StaffGetRosterCalendarUseCase {
    /**
     * Parameter order is year then month; both are plain strings.
     */
    suspend operator fun invoke(year:String,month:String): List<RosterCalendar>
}
