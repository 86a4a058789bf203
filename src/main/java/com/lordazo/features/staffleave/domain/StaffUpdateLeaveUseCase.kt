/*
 * Declares a suspending, callable update from a LeaveRequest that yields the resulting Leave.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.domain.model.LeaveRequest

interface StaffUpdateLeaveUseCase {
    suspend operator fun invoke(body: LeaveRequest): Leave
}
