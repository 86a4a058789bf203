/*
 * Cancels a leave by passing the request straight to the repository's cancelLeave and returning
 * its Leave, with no checks or mapping of its own.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveRequest

class StaffCancelLeaveUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository
) : StaffCancelLeaveUseCase {
    override suspend fun invoke(body: LeaveRequest): Leave {
        return staffLeaveRepository.cancelLeave(body)
    }
}
