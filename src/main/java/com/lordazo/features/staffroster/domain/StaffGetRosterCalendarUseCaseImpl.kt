/*
 * Implements the roster-calendar use case by passing year and month strings to the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.RosterCalendar

/**
 * Implementation of use case to call staff get roster calendar
 */
internal class StaffGetRosterCalendarUseCaseImpl(private val staffRosterRepository: StaffRosterRepository):
    StaffGetRosterCalendarUseCase {
    /**
     * Arguments go in year-then-month order. The shared calendar use case takes month first, so
     * swapping callers mixes them up.
     */
    override suspend fun invoke(year: String, month: String): List<RosterCalendar> {
        return staffRosterRepository.getRosterCalendar(year,month)
    }
}
