/*
 * Returns the repository's LeaveConfiguration for a leave type and optional sub-type, unchanged.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.staffleave.data.StaffLeaveRepository
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration

class StaffGetLeaveConfigurationUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository,
) : StaffGetLeaveConfigurationUseCase {

    /**
     * A null subLeaveType is passed through as is; nothing here checks or defaults it.
     */
    override suspend operator fun invoke(leaveType: String, subLeaveType: String?): LeaveConfiguration {
        return staffLeaveRepository.getLeaveConfiguration(leaveType, subLeaveType)
    }
}
