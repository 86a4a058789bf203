/*
 * Implements the shared roster calendar use case by handing month and year straight to the
 * repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.RosterCalendar

/**
 * Use case to call staff shared roster calendar
 */
internal class StaffGetSharedRosterCalendarUseCaseImpl(private val staffRosterRepository: StaffRosterRepository):
    StaffGetSharedRosterCalendarUseCase {
    /**
     * Takes month before year, the reverse of the personal roster calendar use case. The order is
     * kept when calling getSharedRosterCalendar.
     */
    override suspend fun invoke(month:String,year:String): List<RosterCalendar> {
        return staffRosterRepository.getSharedRosterCalendar(month,year)
    }
}
