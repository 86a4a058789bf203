/*
 * Deletes a leave by passing the request straight to the repository's deleteLeave and returning
 * its Leave, with no checks or mapping of its own.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveRequest

class StaffDeleteLeaveUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository
) : StaffDeleteLeaveUseCase {
    override suspend fun invoke(body: LeaveRequest): Leave {
        return staffLeaveRepository.deleteLeave(body)
    }
}
