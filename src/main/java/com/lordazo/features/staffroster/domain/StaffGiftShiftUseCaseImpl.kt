/*
 * Implements the gift-shift use case by sending the request object to the repository and returning
 * the Shift.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest

/**
 * Implementation use case for gift shift
 */
internal class StaffGiftShiftUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffGiftShiftUseCase {
    /**
     * No validation of the request happens here; the returned Shift is whatever giftShift
     * produces.
     */
    override suspend fun invoke(body: GiftShiftRequest): Shift {
        return staffRosterRepository.giftShift(body)
    }
}
