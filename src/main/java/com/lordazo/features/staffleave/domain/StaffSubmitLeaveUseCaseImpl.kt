/*
 * Submits a LeaveRequest through the repository and returns the Leave it yields.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveRequest

class StaffSubmitLeaveUseCaseImpl(private val staffLeaveRepository: StaffLeaveRepository) :
    StaffSubmitLeaveUseCase {

    override suspend operator fun invoke(body: LeaveRequest): Leave {
        // Takes the same LeaveRequest type as the update use case, and only the repository method
        // differs.
        return staffLeaveRepository.submitLeave(body)
    }
}
