package com.lordazo.features.staffroster.domain

import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.lordazo.features.staffroster.data.StaffRosterRepository

/**
 * Use case to call staff get peers roster calender
 */
internal class StaffGetRosterPeersCalendarUseCaseImpl(private val staffRosterRepository: StaffRosterRepository):
    StaffGetRosterPeersCalendarUseCase {
    /**
     * Forwards date unchanged; results use the calendar model from the quararix package.
     */
    override suspend fun invoke(date:String): List<QuaraRixCalendar> {
        return staffRosterRepository.getRosterPeersCalendar(date)
    }
}
