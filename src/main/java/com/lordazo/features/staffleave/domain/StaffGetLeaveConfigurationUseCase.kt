/*
 * Declares a suspending call returning the LeaveConfiguration for a leave type, where the sub-type
 * is optional.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.staffleave.domain.model.LeaveConfiguration

interface StaffGetLeaveConfigurationUseCase {
    suspend operator fun invoke(leaveType: String, subLeaveType: String?): LeaveConfiguration
}
