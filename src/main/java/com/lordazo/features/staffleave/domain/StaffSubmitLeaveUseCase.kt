/*
 * Declares a suspending, callable submission of a LeaveRequest that yields the resulting Leave.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.domain.model.LeaveRequest

interface StaffSubmitLeaveUseCase {
    suspend operator fun invoke(body: LeaveRequest): Leave
}
