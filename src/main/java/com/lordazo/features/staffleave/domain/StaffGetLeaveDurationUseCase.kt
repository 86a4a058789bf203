/*
 * Declares a suspending, callable contract turning a LeaveDurationRequest into a LeaveDuration.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest

interface StaffGetLeaveDurationUseCase {
    suspend operator fun invoke(body: LeaveDurationRequest): LeaveDuration
}
