/*
 * Updates a leave by sending the LeaveRequest to the repository's updateLeave and returning its
 * Leave.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveRequest

class StaffUpdateLeaveUseCaseImpl(private val staffLeaveRepository: StaffLeaveRepository) :
    StaffUpdateLeaveUseCase {

    override suspend operator fun invoke(body: LeaveRequest): Leave {
        // There is no separate id parameter, so the body alone reaches the repository.
        return staffLeaveRepository.updateLeave(body)
    }
}
