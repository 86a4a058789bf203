/*
 * Implements the use case for available swap options by forwarding the request object directly to
 * the repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.FendaZaAvailableRequest

/**
 * Implementation use case for get swap available shift options
 */
internal class StaffGetFendaZaAvailableOptionsUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffGetFendaZaAvailableOptionsUseCase {
    /**
     * Adds no checks or transformation; the FendaZaAvailable result and any thrown exception come
     * straight from getFendaZaAvailableOptions.
     */
    override suspend fun invoke(body: FendaZaAvailableRequest): FendaZaAvailable {
        return staffRosterRepository.getFendaZaAvailableOptions(body)
    }
}
