/*
 * Implements the use case for reading shift availabilities by forwarding a date to the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.staffroster.data.StaffRosterRepository

/**
 * Implementation use case to get shift availabilities data
 */
internal class StaffGetShiftAvailabilitiesUseCaseImpl(private val staffRosterRepository: StaffRosterRepository):
    StaffGetShiftAvailabilitiesUseCase {
    /**
     * Passes the date unchanged; the availability list and any failure come straight from
     * getShiftAvailabilities.
     */
    override suspend fun invoke(date:String): List<ShiftAvailability> {
        return staffRosterRepository.getShiftAvailabilities(date)
    }
}
