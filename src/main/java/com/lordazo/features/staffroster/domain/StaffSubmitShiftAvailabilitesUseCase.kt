package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.ShiftAvailability

/**
 * Use case to submit shift availabily data
 */
interface StaffSubmitShiftAvailabilitesUseCase {
    /**
     * Submits an untyped body map and returns the resulting availability list.
     */
    suspend operator fun invoke(body:Map<String,Any>): List<ShiftAvailability>
}
