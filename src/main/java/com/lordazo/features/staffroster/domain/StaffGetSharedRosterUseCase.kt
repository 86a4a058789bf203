package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.RosterCalendar

/**
 * Use case to call staff get shared roster data
 */
interface StaffGetSharedRosterUseCase {
    /**
     * Returns the same RosterCalendar model as the shared calendar use case, for one date.
     */
    suspend operator fun invoke(date:String): List<RosterCalendar>
}
