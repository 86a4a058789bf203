/*
 * Implements the drop-shift use case by passing the request map straight to the repository, with
 * no checks or changes.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.staffroster.data.StaffRosterRepository

/**
 * Implementation use case for drop shift request
 */
internal class StaffDropShiftUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffDropShiftUseCase {
    /**
     * Returns the repository's Message as is; any exception from dropShift reaches the caller
     * unchanged.
     */
    override suspend fun invoke(body:Map<String,Any>):Message{
        return staffRosterRepository.dropShift(body)
    }
}
