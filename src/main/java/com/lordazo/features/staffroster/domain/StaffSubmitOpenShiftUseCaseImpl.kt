/*
 * Implements the open-shift submission use case by passing the request map straight to the
 * repository.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.TakeOpenShift

/**
 * Implementation use case to submit open shift
 */
internal class StaffSubmitOpenShiftUseCaseImpl(private val staffRosterRepository: StaffRosterRepository):
    StaffSubmitOpenShiftUseCase {
    /**
     * The map's keys and values are not checked here; the TakeOpenShift result comes directly from
     * submitOpenShift.
     */
    override suspend fun invoke(body:Map<String,Any>): TakeOpenShift {
        return staffRosterRepository.submitOpenShift(body)
    }
}
