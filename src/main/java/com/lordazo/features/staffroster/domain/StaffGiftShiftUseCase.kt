package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest

/**
 * Use case to gift a shift
 */
interface StaffGiftShiftUseCase {
    /**
     * Returns the resulting Shift, not a Message as dropping a shift does.
     */
    suspend operator fun invoke(body: GiftShiftRequest): Shift
}
