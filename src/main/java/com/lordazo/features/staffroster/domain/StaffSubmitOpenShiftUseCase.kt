package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.TakeOpenShift

/**
 * Use case to submit open shift
 */
interface StaffSubmitOpenShiftUseCase {
    /**
     * Body is an untyped map; the taken shift comes back as TakeOpenShift.
     */
    suspend operator fun invoke(body:Map<String,Any>): TakeOpenShift
}
