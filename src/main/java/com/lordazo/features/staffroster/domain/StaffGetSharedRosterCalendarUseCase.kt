package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.RosterCalendar

/**
 * Use case to call staff shared roster calendar
 */
interface StaffGetSharedRosterCalendarUseCase {
    /**
     * Month comes before year here, unlike StaffGetRosterCalendarUseCase.
     */
    suspend operator fun invoke(month:String,year:String): List<RosterCalendar>
}
