package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.ShiftAvailability

/**
 * Use case to get shift availabilities data
 */
interface StaffGetShiftAvailabilitiesUseCase {
    /**
     * Reads availabilities for one date; the submit use case returns this same model.
     */
    suspend operator fun invoke(date:String): List<ShiftAvailability>
}
