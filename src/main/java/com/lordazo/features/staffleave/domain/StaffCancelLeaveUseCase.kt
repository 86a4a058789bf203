/*
 * Declares a suspending call that takes a LeaveRequest to cancel and returns the resulting Leave.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.domain.model.LeaveRequest

interface StaffCancelLeaveUseCase {
    suspend operator fun invoke(body: LeaveRequest): Leave
}
