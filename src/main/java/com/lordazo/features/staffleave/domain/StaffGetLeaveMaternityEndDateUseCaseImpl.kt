/*
 * Implements the maternity end-date contract by passing the whole request to the repository's
 * getLeaveMaternityEndDate.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDate
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDateRequest

class StaffGetLeaveMaternityEndDateUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository,
) : StaffGetLeaveMaternityEndDateUseCase {

    override suspend operator fun invoke(body: LeaveMaternityEndDateRequest): LeaveMaternityEndDate {
        // The result is returned as the repository gives it, and errors from the repository
        // propagate to the caller.
        return staffLeaveRepository.getLeaveMaternityEndDate(body)
    }
}
