/*
 * Implements the use case for submitting shift availabilities by forwarding the request map to the
 * repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.staffroster.data.StaffRosterRepository

/**
 * Use case to submit shift availabilities
 */
internal class StaffSubmitShiftAvailabilitesUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffSubmitShiftAvailabilitesUseCase {
    /**
     * Returns the availability list exactly as submitShiftAvailabilities yields it; this layer
     * adds no checks or mapping.
     */
    override suspend fun invoke(body: Map<String,Any>): List<ShiftAvailability> {
        return staffRosterRepository.submitShiftAvailabilities(body)
    }
}
