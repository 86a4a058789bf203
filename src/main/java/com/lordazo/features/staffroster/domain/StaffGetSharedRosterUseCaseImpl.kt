/*
 * Implements the shared roster use case for a single date by forwarding it to the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.RosterCalendar

/**
 * Use case to call staff shared roster
 */
internal class StaffGetSharedRosterUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffGetSharedRosterUseCase {
    /**
     * The date string is not parsed or checked here; the list comes back exactly as
     * getSharedRoster returns it.
     */
    override suspend fun invoke(date:String): List<RosterCalendar> {
        return staffRosterRepository.getSharedRoster(date)
    }
}
