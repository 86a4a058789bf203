package com.lordazo.features.staffroster.domain

import com.lordazo.features.quararix.domain.model.QuaraRixCalendar

/**
 * Use case to call staff get peers roster calendar
 */
interface StaffGetRosterPeersCalendarUseCase {
    /**
     * Returns the manager roster calendar model, not RosterCalendar, for peer data.
     */
    suspend operator fun invoke(date: String): List<QuaraRixCalendar>
}
