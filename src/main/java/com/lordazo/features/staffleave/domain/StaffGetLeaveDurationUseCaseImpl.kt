/*
 * Implements the duration contract by handing the request body straight to the repository.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest

class StaffGetLeaveDurationUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository,
) : StaffGetLeaveDurationUseCase {

    override suspend operator fun invoke(body: LeaveDurationRequest): LeaveDuration {
        // There is no validation or caching here, and any exception from the repository reaches
        // the caller.
        return staffLeaveRepository.getLeaveDuration(body)
    }
}
