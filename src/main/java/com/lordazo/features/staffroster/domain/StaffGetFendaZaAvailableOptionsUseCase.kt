package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.FendaZaAvailableRequest

/**
 * Use case to get swap available options
 */
interface StaffGetFendaZaAvailableOptionsUseCase {
    /**
     * Returns a single options object rather than a list.
     */
    suspend operator fun invoke(body: FendaZaAvailableRequest): FendaZaAvailable
}
